package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.GetWeekDayScheduleCommand.Request.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.GetWeekDayScheduleCommand.Request]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.GetWeekDayScheduleCommand.Request]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class GetWeekDayScheduleCommandRequestStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // Both keys are required. A missing key, or an Int passed instead of a UByte for
      // weekDayIndex or a UShort for userIndex, makes the cast throw.
      return DoorLockTrait.GetWeekDayScheduleCommand.Request(
    weekDayIndex = fields[CommandFields.weekDayIndex] as UByte,
    userIndex = fields[CommandFields.userIndex] as UShort)
  }
}
