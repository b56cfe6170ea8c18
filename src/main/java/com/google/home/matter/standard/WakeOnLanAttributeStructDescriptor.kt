/*
 * Describes the WakeOnLan attributes as fields keyed by tag, and turns a map of field values back
 * into a WakeOnLanTrait.AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class WakeOnLanAttributeStructDescriptor : StructDescriptor {

  /**
   * The map is built once per descriptor from every WakeOnLan.Attribute entry, and fields returns
   * that same map each time.
   */
  private val descriptorMap = WakeOnLan.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, *>): ClusterStruct =
    WakeOnLanTrait.AttributesImpl(
      macAddress = fields[WakeOnLan.Attribute.macAddress] as String?,
      linkLocalAddress = fields[WakeOnLan.Attribute.linkLocalAddress] as ByteArray?,
      generatedCommandList = fields[WakeOnLan.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[WakeOnLan.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[WakeOnLan.Attribute.attributeList] as List<UInt>,
      featureMap = fields[WakeOnLan.Attribute.featureMap] as WakeOnLanTrait.Feature,
      clusterRevision = fields[WakeOnLan.Attribute.clusterRevision] as UShort,
    )
}
