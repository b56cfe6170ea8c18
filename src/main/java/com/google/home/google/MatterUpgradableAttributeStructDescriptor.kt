/*
 * Rebuilds the Matter upgradable attribute struct from decoded field values, and exposes the
 * tag-keyed field table that is built once from every Attribute entry.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.google.MatterUpgradable.Attribute
import com.google.home.toDescriptorMap

class MatterUpgradableAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap = Attribute.entries.toDescriptorMap()
  override val fields: Map<UInt, Field>
    get() {
      return descriptorMap
    }
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Each field is cast to a non-null type, so a missing or null entry throws
    // NullPointerException; the List casts do not check element types.
    val generatedCommandList = fields[Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList = fields[Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[Attribute.attributeList] as List<UInt>
    val featureMap = fields[Attribute.featureMap] as MatterUpgradableTrait.Feature
    val clusterRevision = fields[Attribute.clusterRevision] as UShort
    // Positional arguments must follow the AttributesImpl constructor order.
    return MatterUpgradableTrait.AttributesImpl(
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
