/*
 * Builds the lookup from UInt tags to ServiceArea attribute fields, and turns a map of decoded
 * field values back into a ServiceAreaTrait.AttributesImpl, passing one value for each attribute
 * in order.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Descriptor for the attributes of the ServiceArea trait. */
internal class ServiceAreaAttributeStructDescriptor : StructDescriptor {

  /**
   * Built once per descriptor from every ServiceArea.Attribute entry.
   */
  override val fields: Map<UInt, Field> = ServiceArea.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Casts the first six values to nullable types, so a missing key gives null. The last five use
    // non-null casts, so a missing or null value throws. Generic list casts are not checked
    // element by element at runtime.
    return ServiceAreaTrait.AttributesImpl(
      fields[ServiceArea.Attribute.supportedAreas] as List<ServiceAreaTrait.AreaStruct>?,
      fields[ServiceArea.Attribute.supportedMaps] as List<ServiceAreaTrait.MapStruct>?,
      fields[ServiceArea.Attribute.selectedAreas] as List<UInt>?,
      fields[ServiceArea.Attribute.currentArea] as UInt?,
      fields[ServiceArea.Attribute.estimatedEndTime] as UInt?,
      fields[ServiceArea.Attribute.progress] as List<ServiceAreaTrait.ProgressStruct>?,
      fields[ServiceArea.Attribute.generatedCommandList] as List<UInt>,
      fields[ServiceArea.Attribute.acceptedCommandList] as List<UInt>,
      fields[ServiceArea.Attribute.attributeList] as List<UInt>,
      fields[ServiceArea.Attribute.featureMap] as ServiceAreaTrait.Feature,
      fields[ServiceArea.Attribute.clusterRevision] as UShort,
    )
  }
}
