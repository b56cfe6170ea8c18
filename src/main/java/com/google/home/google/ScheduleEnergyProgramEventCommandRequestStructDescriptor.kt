/*
 * Builds a ScheduleEnergyProgramEventCommand.Request from decoded field values. The field table
 * comes from the request's CommandFields entries, so the lookups and the descriptor share one key
 * set.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** StructDescriptor for [EnergyProgramsTrait.ScheduleEnergyProgramEventCommand.Request]. */
class ScheduleEnergyProgramEventCommandRequestStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
      EnergyProgramsTrait.ScheduleEnergyProgramEventCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // All four casts are non-null, so eventId, eventType, programName and segments must each be
    // present, and any missing one throws. The segments cast checks only that the value is a List,
    // not that its elements are Segment, so a bad element fails when read. An empty list passes
    // through unchanged.
    return EnergyProgramsTrait.ScheduleEnergyProgramEventCommand.Request(
      fields[
          EnergyProgramsTrait.ScheduleEnergyProgramEventCommand.Request.CommandFields.eventId] as String,
      fields[
          EnergyProgramsTrait.ScheduleEnergyProgramEventCommand.Request.CommandFields.eventType] as EnergyProgramsTrait.EventType,
      fields[
          EnergyProgramsTrait.ScheduleEnergyProgramEventCommand.Request.CommandFields.programName] as String,
      fields[
          EnergyProgramsTrait.ScheduleEnergyProgramEventCommand.Request.CommandFields.segments] as List<EnergyProgramsTrait.Segment>,
    )
  }
}
