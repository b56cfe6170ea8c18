/*
 * Builds the time-zone-status event struct from a map of decoded event field values. Offset and
 * name are both nullable, so either may be missing from the map.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

private val descriptorMap: Map<UInt, Field> =
  TimeSynchronization.TimeZoneStatusEvent.EventFields.entries.toDescriptorMap()

internal class TimeZoneStatusEventFieldsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = descriptorMap

  // A value of another type for offset or name makes its cast throw ClassCastException.
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    com.google.home.matter.standard.TimeSynchronizationTrait.TimeZoneStatusImpl(
      offset = fields[
        TimeSynchronization.TimeZoneStatusEvent.EventFields.offset
      ] as Int?,
      name = fields[
        TimeSynchronization.TimeZoneStatusEvent.EventFields.Name
      ] as String?,
    )
}
