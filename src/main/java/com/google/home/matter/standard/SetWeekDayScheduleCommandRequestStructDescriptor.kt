package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.SetWeekDayScheduleCommand.Request.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.SetWeekDayScheduleCommand.Request]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.SetWeekDayScheduleCommand.Request]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class SetWeekDayScheduleCommandRequestStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // Every cast here is non-null, so all seven keys must be present. daysMask must be a
      // DaysMaskMap instance, and the hours and minutes must be boxed UByte values; for example,
      // an endHour of 17 passed as an Int throws.
      return DoorLockTrait.SetWeekDayScheduleCommand.Request(
    weekDayIndex = fields[CommandFields.weekDayIndex] as UByte,
    userIndex = fields[CommandFields.userIndex] as UShort,
    daysMask = fields[CommandFields.daysMask] as DoorLockTrait.DaysMaskMap,
    startHour = fields[CommandFields.startHour] as UByte,
    startMinute = fields[CommandFields.startMinute] as UByte,
    endHour = fields[CommandFields.endHour] as UByte,
    endMinute = fields[CommandFields.endMinute] as UByte)
  }
}
