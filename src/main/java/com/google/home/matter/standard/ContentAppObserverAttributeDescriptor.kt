/*
 * Rebuilds the Content App Observer attribute set from a map of field descriptors to decoded
 * values, using the descriptors derived from the attribute entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class ContentAppObserverAttributeDescriptor() : StructDescriptor {
  @HomeExperimentalApi
  override val fields: Map<UInt, Field> = ContentAppObserver.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Each value is cast without a check for presence, so a missing or null entry throws instead
    // of yielding null, and list element types go unchecked because of erasure.
    val generatedCommandList =
      fields[ContentAppObserver.Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList =
      fields[ContentAppObserver.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[ContentAppObserver.Attribute.attributeList] as List<UInt>
    val featureMap =
      fields[ContentAppObserver.Attribute.featureMap] as ContentAppObserverTrait.Feature
    val clusterRevision = fields[ContentAppObserver.Attribute.clusterRevision] as UShort
    // Arguments are passed by position, so swapping the three same-typed lists would still
    // compile.
    return ContentAppObserverTrait.AttributesImpl(
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
