package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.GetWeekDayScheduleCommand.Response.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.GetWeekDayScheduleCommand.Response]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.GetWeekDayScheduleCommand.Response]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class GetWeekDayScheduleCommandResponseStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // The first three fields are required, while daysMask and the four hour and minute values
      // are nullable. Each of those must be a boxed UByte, for example 8u.toUByte(), because a
      // plain Int 8 fails the cast.
      return DoorLockTrait.GetWeekDayScheduleCommand.Response(
    weekDayIndex = fields[CommandFields.weekDayIndex] as UByte,
    userIndex = fields[CommandFields.userIndex] as UShort,
    status = fields[CommandFields.status] as DoorLockTrait.DlStatus,
    daysMask = fields[CommandFields.daysMask] as DoorLockTrait.DaysMaskMap?,
    startHour = fields[CommandFields.startHour] as UByte?,
    startMinute = fields[CommandFields.startMinute] as UByte?,
    endHour = fields[CommandFields.endHour] as UByte?,
    endMinute = fields[CommandFields.endMinute] as UByte?)
  }
}
