package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.GetYearDayScheduleCommand.Request.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.GetYearDayScheduleCommand.Request]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.GetYearDayScheduleCommand.Request]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class GetYearDayScheduleCommandRequestStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // Both keys must be present. yearDayIndex must be a UByte and userIndex a UShort; any signed
      // type fails the cast.
      return DoorLockTrait.GetYearDayScheduleCommand.Request(
    yearDayIndex = fields[CommandFields.yearDayIndex] as UByte,
    userIndex = fields[CommandFields.userIndex] as UShort)
  }
}
