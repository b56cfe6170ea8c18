/*
 * Turns a generic field map into the motion detection attribute struct. The fields property
 * exposes descriptors built from every MotionDetection.Attribute entry, and toStruct reads each
 * attribute back by that entry and hands the values by position to AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class MotionDetectionAttributeStructDescriptor : StructDescriptor {
  private val fieldDescriptors = MotionDetection.Attribute.entries.toDescriptorMap()
  override val fields = fieldDescriptors

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The first four values use nullable casts, so an absent key becomes null. The five after them
    // use non-null casts, so a missing command list, attribute list, feature map or cluster
    // revision throws instead of building a struct.
    val motionDetectionTimestampSeconds = fields[MotionDetection.Attribute.motionDetectionTimestampSeconds] as Long?
    val motionDetectionEventInProgress = fields[MotionDetection.Attribute.motionDetectionEventInProgress] as Boolean?
    val lastMotionDetectionEventStartTimestampSeconds = fields[MotionDetection.Attribute.lastMotionDetectionEventStartTimestampSeconds] as Long?
    val lastMotionDetectionEventEndTimestampSeconds = fields[MotionDetection.Attribute.lastMotionDetectionEventEndTimestampSeconds] as Long?
    val generatedCommandList = fields[MotionDetection.Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList = fields[MotionDetection.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[MotionDetection.Attribute.attributeList] as List<UInt>
    val featureMap = fields[MotionDetection.Attribute.featureMap] as MotionDetectionTrait.MotionDetectionFeature
    val clusterRevision = fields[MotionDetection.Attribute.clusterRevision] as UShort

    // Arguments are passed by position, so their order must match the AttributesImpl parameters;
    // swapping two Long? timestamps would still compile.
    return MotionDetectionTrait.AttributesImpl(
      motionDetectionTimestampSeconds,
      motionDetectionEventInProgress,
      lastMotionDetectionEventStartTimestampSeconds,
      lastMotionDetectionEventEndTimestampSeconds,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision
    )
  }
}
