/*
 * Describes the ProxyValid attribute struct for generic code: fields maps each tag to its Field,
 * and toStruct rebuilds a ProxyValidTrait.AttributesImpl from a map of Field to value.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ProxyValidStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor instance from all ProxyValid.Attribute entries.
   */
  private val descriptorMap: Map<UInt, Field> = ProxyValid.Attribute.entries.toDescriptorMap()

  @Suppress("UNCHECKED_CAST")
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Each entry must be present and have the right type, or the cast throws; the List<UInt> casts
    // are unchecked, so wrong element types surface only when the elements are read.
    return ProxyValidTrait.AttributesImpl(
      generatedCommandList = fields[ProxyValid.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[ProxyValid.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ProxyValid.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ProxyValid.Attribute.featureMap] as ProxyValidTrait.Feature,
      clusterRevision = fields[ProxyValid.Attribute.clusterRevision] as UShort
    )
  }

  override val fields: Map<UInt, Field>
    get() = descriptorMap
}
