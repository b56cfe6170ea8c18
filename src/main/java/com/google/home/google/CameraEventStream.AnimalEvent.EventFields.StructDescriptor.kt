/*
 * Maps between the animal event's field enum and a struct, building an animal event from a map of
 * field values.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt

internal class AnimalEventStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = CameraEventStream.AnimalEvent.EventFields.entries.toDescriptorMap()
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Absent keys read as null and the nullable casts keep them null, while a present value of the
    // wrong class throws ClassCastException.
    return CameraEventStreamTrait.AnimalImpl(
        commonEventData = fields[CameraEventStream.AnimalEvent.EventFields.commonEventData] as CameraEventStreamTrait.CommonEventData?,
        zones = fields[CameraEventStream.AnimalEvent.EventFields.zones] as List<CameraEventStreamTrait.Zone>?,
      )
  }
}
