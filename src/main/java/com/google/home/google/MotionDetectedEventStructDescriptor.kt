/*
 * Turns a generic field map into a motion-detected event struct. The event's field entries serve
 * both as the descriptor map exposed by fields and as the lookup keys in toStruct.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class MotionDetectedEventStructDescriptor : StructDescriptor {
  private val fieldDescriptors = MotionDetection.MotionDetectedEvent.EventFields.entries.toDescriptorMap()
  override val fields = fieldDescriptors

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every value is cast to a nullable type, so an absent key yields null rather than an
    // exception, while a present value of another type still throws ClassCastException.
    val priority = fields[MotionDetection.MotionDetectedEvent.EventFields.priority] as UInt?
    val motionDetectionTimestampSeconds = fields[MotionDetection.MotionDetectedEvent.EventFields.motionDetectionTimestampSeconds] as Long?
    val motionDetectionStartTimestampMillis = fields[MotionDetection.MotionDetectedEvent.EventFields.motionDetectionStartTimestampMillis] as Long?
    val motionDetectionEndTimestampMillis = fields[MotionDetection.MotionDetectedEvent.EventFields.motionDetectionEndTimestampMillis] as Long?

    return MotionDetectionTrait.MotionDetectedImpl(
      priority,
      motionDetectionTimestampSeconds,
      motionDetectionStartTimestampMillis,
      motionDetectionEndTimestampMillis
    )
  }
}
