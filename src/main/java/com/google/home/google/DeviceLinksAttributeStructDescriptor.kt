/*
 * Supplies the field map for DeviceLinks attributes and rebuilds a DeviceLinksTrait.AttributesImpl
 * from a map of field to value, keyed by the same Attribute entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Descriptor for [DeviceLinksTrait.Attributes] */
class DeviceLinksAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor instance and returned by fields on every access.
   */
  private val descriptorMap =
    DeviceLinks.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
     get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The list casts do not check element types. A missing key gives null, and casting that null
    // to a non-null type throws.
    return DeviceLinksTrait.AttributesImpl(
      generatedCommandList = fields[DeviceLinks.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[DeviceLinks.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[DeviceLinks.Attribute.attributeList] as List<UInt>,
      featureMap = fields[DeviceLinks.Attribute.featureMap] as DeviceLinksTrait.Feature,
      clusterRevision = fields[DeviceLinks.Attribute.clusterRevision] as UShort,
    )
  }
}
