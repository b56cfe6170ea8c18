/*
 * Maps the ObjectDetection attribute entries to fields and rebuilds the trait's attribute set from
 * a map of decoded values. The descriptor map is computed once when the object is first used, and
 * the fields getter returns that same map. toStruct reads five entries into AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

internal object ObjectDetectionAttributeStructDescriptor : StructDescriptor {

  private val descriptorMap = ObjectDetection.Attribute.entries.toDescriptorMap()
  @HomeExperimentalApi
  override val fields get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ObjectDetectionTrait.AttributesImpl(
      generatedCommandList =
        fields[ObjectDetection.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[ObjectDetection.Attribute.acceptedCommandList] as List<UInt>,
      attributeList =
        fields[ObjectDetection.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[ObjectDetection.Attribute.featureMap] as ObjectDetectionTrait.ObjectDetectionFeature,
      clusterRevision =
        fields[ObjectDetection.Attribute.clusterRevision] as UShort
    )
}
