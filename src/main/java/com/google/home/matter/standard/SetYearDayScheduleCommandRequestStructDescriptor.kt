package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.SetYearDayScheduleCommand.Request.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.SetYearDayScheduleCommand.Request]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.SetYearDayScheduleCommand.Request]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class SetYearDayScheduleCommandRequestStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // All four keys are required. The times must be UInt; a Long holding the same number, such
      // as 3000000000L, fails the cast even though it fits.
      return DoorLockTrait.SetYearDayScheduleCommand.Request(
    yearDayIndex = fields[CommandFields.yearDayIndex] as UByte,
    userIndex = fields[CommandFields.userIndex] as UShort,
    localStartTime = fields[CommandFields.localStartTime] as UInt,
    localEndTime = fields[CommandFields.localEndTime] as UInt)
  }
}
