/*
 * Maps between the package in transit event's field enum and a struct, building that event from a
 * map of field values.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt

internal class PackageInTransitEventStructDescriptor : StructDescriptor {
  /**
   * The enum entries are turned into a UInt-keyed map once here rather than on each access to
   * fields.
   */
  private val descriptorMap: Map<UInt, Field> = CameraEventStream.PackageInTransitEvent.EventFields.entries.toDescriptorMap()
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    return CameraEventStreamTrait.PackageInTransitImpl(
        commonEventData = fields[CameraEventStream.PackageInTransitEvent.EventFields.commonEventData] as CameraEventStreamTrait.CommonEventData?,
        zones = fields[CameraEventStream.PackageInTransitEvent.EventFields.zones] as List<CameraEventStreamTrait.Zone>?,
      )
  }
}
