/*
 * Rebuilds the ICD interaction attribute struct from decoded field values, and exposes the
 * tag-keyed field table that is built once from every Attribute entry.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.google.MatterIcdInteraction.Attribute
import com.google.home.toDescriptorMap

class MatterIcdInteractionAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap = Attribute.entries.toDescriptorMap()
  override val fields: Map<@JvmSuppressWildcards UInt, Field>
    get() {
      return descriptorMap
    }
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only state is cast as nullable, so a missing entry gives null; a missing value for any later
    // field throws NullPointerException on its non-null cast.
    val state = fields[Attribute.state] as MatterIcdInteractionTrait.LitState?
    val generatedCommandList = fields[Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList = fields[Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[Attribute.attributeList] as List<UInt>
    val featureMap = fields[Attribute.featureMap] as MatterIcdInteractionTrait.Feature
    val clusterRevision = fields[Attribute.clusterRevision] as UShort
    // Arguments are positional, so their order must follow the AttributesImpl constructor.
    return MatterIcdInteractionTrait.AttributesImpl(
      state,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
