/*
 * Maps between the familiar face event's field enum and a struct, building a familiar face event
 * from a map of field values.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt

internal class FamiliarFaceEventStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = CameraEventStream.FamiliarFaceEvent.EventFields.entries.toDescriptorMap()
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Any of the three fields may be absent and then comes through as null; the zones cast checks
    // only that the value is a List, not what its elements are.
    return CameraEventStreamTrait.FamiliarFaceImpl(
        commonEventData = fields[CameraEventStream.FamiliarFaceEvent.EventFields.commonEventData] as CameraEventStreamTrait.CommonEventData?,
        zones = fields[CameraEventStream.FamiliarFaceEvent.EventFields.zones] as List<CameraEventStreamTrait.Zone>?,
        face = fields[CameraEventStream.FamiliarFaceEvent.EventFields.face] as CameraEventStreamTrait.Face?,
      )
  }
}
