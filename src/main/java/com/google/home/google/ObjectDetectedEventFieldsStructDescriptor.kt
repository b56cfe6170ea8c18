/*
 * Describes the fields of the ObjectDetection detected-object event and rebuilds an event struct
 * from decoded field values. The field map is built once from the EventFields entries. toStruct
 * looks up priority, timestamp and objects and hands them to ObjectDetectedImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt

internal object ObjectDetectedEventFieldsStructDescriptor : StructDescriptor {
  private val descriptorMap =
    ObjectDetection.ObjectDetectedEvent.EventFields.entries.toDescriptorMap()
  @HomeExperimentalApi
  override val fields: Map<UInt, Field> get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing key gives null, which each nullable cast lets through. A value of another type
    // makes the cast throw.
    val priority =
      fields[ObjectDetection.ObjectDetectedEvent.EventFields.priority] as Int?
    val detectionTimestampMillis =
      fields[ObjectDetection.ObjectDetectedEvent.EventFields.detectionTimestampMillis] as Long?
    val objects =
      fields[ObjectDetection.ObjectDetectedEvent.EventFields.objects] as ObjectDetectionTrait.Objects?

    return ObjectDetectionTrait.ObjectDetectedImpl(
      priority = priority,
      detectionTimestampMillis = detectionTimestampMillis,
      objects = objects
    )
  }
}
