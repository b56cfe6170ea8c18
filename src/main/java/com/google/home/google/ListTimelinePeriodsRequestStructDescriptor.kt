/*
 * Describes the ListTimelinePeriods command request as a struct. It exposes a field table keyed by
 * numeric tag and rebuilds a Request from a generic field map.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

class ListTimelinePeriodsRequestStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    CameraTimelineTrait.ListTimelinePeriodsCommand.Request.CommandFields.entries.toDescriptorMap()

  /**
   * Each value is cast unchecked to its parameter type. pageToken must already be an OptionalValue
   * rather than a bare String, and modes a list of TimelineMode, or the cast fails.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    return CameraTimelineTrait.ListTimelinePeriodsCommand.Request(
      startTimeMillis =
        fields[
          CameraTimelineTrait.ListTimelinePeriodsCommand.Request.CommandFields.startTimeMillis
        ] as ULong,
      endTimeMillis =
        fields[
          CameraTimelineTrait.ListTimelinePeriodsCommand.Request.CommandFields.endTimeMillis
        ] as ULong,
      pageToken =
        fields[
          CameraTimelineTrait.ListTimelinePeriodsCommand.Request.CommandFields.pageToken
        ] as OptionalValue<String>,
      modes =
        fields[
          CameraTimelineTrait.ListTimelinePeriodsCommand.Request.CommandFields.modes
        ] as List<CameraTimelineTrait.TimelineMode>,
    )
  }
}
