package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.ClearWeekDayScheduleCommand.Request.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.ClearWeekDayScheduleCommand.Request]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.ClearWeekDayScheduleCommand.Request]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class ClearWeekDayScheduleCommandRequestStructDescriptor: StructDescriptor  {

  /**
   * Built once per descriptor instance and keyed by each field's member tag.
   */
  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // Here fields is the parameter, not the property above. Both keys are required: a missing
      // key, or a plain Int instead of a UByte or UShort, makes the cast throw.
      return DoorLockTrait.ClearWeekDayScheduleCommand.Request(
    weekDayIndex = fields[CommandFields.weekDayIndex] as UByte,
    userIndex = fields[CommandFields.userIndex] as UShort)
  }
}
