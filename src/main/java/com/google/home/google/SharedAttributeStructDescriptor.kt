/*
 * Builds the Shared cluster's attribute struct from a map of descriptor fields to values. The
 * fields are indexed by tag from the Shared.Attribute entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class SharedAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = Shared.Attribute.entries.toDescriptorMap()

  @Suppress("UNCHECKED_CAST")
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only deviceCanBeShared is cast as nullable, so a missing entry gives null. The other casts
    // are non-null and throw if their field is missing, and the list casts do not check element
    // types, which is why the unchecked warning is suppressed.
    val deviceCanBeShared = fields[Shared.Attribute.deviceCanBeShared] as Boolean?
    val generatedCommandList = fields[Shared.Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList = fields[Shared.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[Shared.Attribute.attributeList] as List<UInt>
    val featureMap = fields[Shared.Attribute.featureMap] as SharedTrait.Feature
    val clusterRevision = fields[Shared.Attribute.clusterRevision] as UShort
    return SharedTrait.AttributesImpl(
      deviceCanBeShared,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
