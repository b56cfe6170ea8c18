/*
 * Builds an AdvancedPerceptionDetectionTrait.AttributesImpl from a decoded field map. The fields
 * table is made from the Attribute entries, so each tag resolves to its Field key before toStruct
 * reads values by those keys.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class AdvancedPerceptionDetectionAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = AdvancedPerceptionDetection.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Each cast is to a non-null type, so a missing entry throws rather than yielding null. The
    // List<UInt> casts check only that the value is a List, not the type of its elements.
    val generatedCommandList =
      fields[AdvancedPerceptionDetection.Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList =
      fields[AdvancedPerceptionDetection.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[AdvancedPerceptionDetection.Attribute.attributeList] as List<UInt>
    val featureMap =
      fields[AdvancedPerceptionDetection.Attribute.featureMap] as
        AdvancedPerceptionDetectionTrait.Feature
    val clusterRevision =
      fields[AdvancedPerceptionDetection.Attribute.clusterRevision] as UShort
    return AdvancedPerceptionDetectionTrait.AttributesImpl(
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
