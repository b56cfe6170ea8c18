package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.ClearYearDayScheduleCommand.Request.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.ClearYearDayScheduleCommand.Request]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.ClearYearDayScheduleCommand.Request]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class ClearYearDayScheduleCommandRequestStructDescriptor: StructDescriptor  {

  /**
   * Built once per descriptor instance and keyed by each field's member tag.
   */
  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // Both keys must be present. yearDayIndex must be a boxed UByte and userIndex a UShort; for
      // example, an Int 2 for yearDayIndex fails the cast.
      return DoorLockTrait.ClearYearDayScheduleCommand.Request(
    yearDayIndex = fields[CommandFields.yearDayIndex] as UByte,
    userIndex = fields[CommandFields.userIndex] as UShort)
  }
}
