package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.SetHolidayScheduleCommand.Request.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.SetHolidayScheduleCommand.Request]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.SetHolidayScheduleCommand.Request]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class SetHolidayScheduleCommandRequestStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // All four casts are non-null, so every key must be present. operatingMode must be an
      // OperatingModeEnum entry rather than its numeric value, and both times must be UInt.
      return DoorLockTrait.SetHolidayScheduleCommand.Request(
    holidayIndex = fields[CommandFields.holidayIndex] as UByte,
    localStartTime = fields[CommandFields.localStartTime] as UInt,
    localEndTime = fields[CommandFields.localEndTime] as UInt,
    operatingMode = fields[CommandFields.operatingMode] as DoorLockTrait.OperatingModeEnum)
  }
}
