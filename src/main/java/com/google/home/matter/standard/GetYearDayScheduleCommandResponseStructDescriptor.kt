package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.GetYearDayScheduleCommand.Response.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.GetYearDayScheduleCommand.Response]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.GetYearDayScheduleCommand.Response]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class GetYearDayScheduleCommandResponseStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // yearDayIndex, userIndex and status must be present. localStartTime and localEndTime become
      // null when absent but must be UInt when present; a Long holding the same number fails the
      // cast.
      return DoorLockTrait.GetYearDayScheduleCommand.Response(
    yearDayIndex = fields[CommandFields.yearDayIndex] as UByte,
    userIndex = fields[CommandFields.userIndex] as UShort,
    status = fields[CommandFields.status] as DoorLockTrait.DlStatus,
    localStartTime = fields[CommandFields.localStartTime] as UInt?,
    localEndTime = fields[CommandFields.localEndTime] as UInt?)
  }
}
