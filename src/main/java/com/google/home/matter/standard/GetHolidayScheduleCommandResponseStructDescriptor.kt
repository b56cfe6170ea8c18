package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.GetHolidayScheduleCommand.Response.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.GetHolidayScheduleCommand.Response]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.GetHolidayScheduleCommand.Response]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class GetHolidayScheduleCommandResponseStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // holidayIndex and status must be present, while the two times and operatingMode pass null
      // when absent. status must already be a DlStatus entry, not its numeric code, or the cast
      // throws.
      return DoorLockTrait.GetHolidayScheduleCommand.Response(
    holidayIndex = fields[CommandFields.holidayIndex] as UByte,
    status = fields[CommandFields.status] as DoorLockTrait.DlStatus,
    localStartTime = fields[CommandFields.localStartTime] as UInt?,
    localEndTime = fields[CommandFields.localEndTime] as UInt?,
    operatingMode = fields[CommandFields.operatingMode] as DoorLockTrait.OperatingModeEnum?)
  }
}
