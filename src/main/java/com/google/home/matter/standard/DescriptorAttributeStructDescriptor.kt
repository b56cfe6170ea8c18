/*
 * Turns a map of Descriptor attribute fields into a DescriptorTrait.AttributesImpl. The fields map
 * is keyed by numeric id and built from the Descriptor.Attribute entries, and it tells callers
 * which fields toStruct can read.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class DescriptorAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once when the descriptor is created, and every read of fields returns this same map.
   */
  private val descriptorMap = Descriptor.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Values are cast, not converted. The first six are nullable and may be absent, while the last
    // five must be present and non-null or the cast throws; list element types go unchecked
    // because of erasure.
    return DescriptorTrait.AttributesImpl(
      deviceTypeList =
        fields[Descriptor.Attribute.deviceTypeList] as List<DescriptorTrait.DeviceTypeStruct>?,
      serverList = fields[Descriptor.Attribute.serverList] as List<UInt>?,
      clientList = fields[Descriptor.Attribute.clientList] as List<UInt>?,
      partsList = fields[Descriptor.Attribute.partsList] as List<UInt>?,
      tagList = fields[Descriptor.Attribute.tagList] as List<DescriptorTrait.SemanticTagStruct>?,
      endpointUniqueId = fields[Descriptor.Attribute.endpointUniqueId] as String?,
      generatedCommandList = fields[Descriptor.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Descriptor.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Descriptor.Attribute.attributeList] as List<UInt>,
      featureMap = fields[Descriptor.Attribute.featureMap] as DescriptorTrait.Feature,
      clusterRevision = fields[Descriptor.Attribute.clusterRevision] as UShort,
    )
  }
}
