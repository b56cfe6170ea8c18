/*
 * Describes the SelfTest attribute set as a struct, with a table of Field entries keyed by numeric
 * id and a converter back to SelfTestTrait.AttributesImpl. The fields property exposes that table,
 * and toStruct reads each value from a Field-keyed map and casts it to the type its constructor
 * parameter needs.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class SelfTestAttributeDescriptor : StructDescriptor {
  /**
   * Built once per descriptor instance from SelfTest.Attribute entries, so every read of fields
   * returns this same map.
   */
  private val descriptorMap: Map<UInt, Field> = SelfTest.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only manualTest and audioTest may be absent or null; the other five casts are to non-null
    // types, so a missing key or null value throws at the cast.
    return SelfTestTrait.AttributesImpl(
      manualTest = fields[SelfTest.Attribute.manualTest] as SelfTestTrait.Test?,
      audioTest = fields[SelfTest.Attribute.audioTest] as SelfTestTrait.Test?,
      generatedCommandList = fields[SelfTest.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[SelfTest.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[SelfTest.Attribute.attributeList] as List<UInt>,
      featureMap = fields[SelfTest.Attribute.featureMap] as SelfTestTrait.Feature,
      clusterRevision = fields[SelfTest.Attribute.clusterRevision] as UShort,
    )
  }
}
