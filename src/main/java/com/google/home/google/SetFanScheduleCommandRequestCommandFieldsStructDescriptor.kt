/*
 * Rebuilds a set-fan-schedule request from a generic field map. The field table comes from the
 * request's CommandFields entries, and toStruct looks up each entry by its Field key and casts the
 * value to the matching request parameter type.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

public class SetFanScheduleCommandRequestCommandFieldsStructDescriptor : StructDescriptor {
  /**
   * Maps a UInt id to each Field and is built by toDescriptorMap from every CommandFields entry;
   * toStruct expects its input keyed by these same Field objects.
   */
  override val fields: Map<UInt, Field> =
    ThermostatFanControlTrait.SetFanScheduleCommand.Request.CommandFields.entries.toDescriptorMap()

  /**
   * Both times and is_active are cast to non-null types, so a missing or null entry makes the cast
   * throw. The duty cycle, speed and initiatedBy become null when absent.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ThermostatFanControlTrait.SetFanScheduleCommand.Request(
      start_time_seconds_from_midnight =
        fields[
            ThermostatFanControlTrait.SetFanScheduleCommand.Request.CommandFields
              .start_time_seconds_from_midnight]
          as UInt,
      end_time_seconds_from_midnight =
        fields[
            ThermostatFanControlTrait.SetFanScheduleCommand.Request.CommandFields
              .end_time_seconds_from_midnight]
          as UInt,
      duty_cycle_seconds_per_hour =
        fields[
            ThermostatFanControlTrait.SetFanScheduleCommand.Request.CommandFields
              .duty_cycle_seconds_per_hour]
          as UInt?,
      is_active =
        fields[
            ThermostatFanControlTrait.SetFanScheduleCommand.Request.CommandFields
              .is_active] as Boolean,
      speed =
        fields[
            ThermostatFanControlTrait.SetFanScheduleCommand.Request.CommandFields.speed]
          as ThermostatFanControlTrait.FanSpeedSetting?,
      initiatedBy =
        fields[
            ThermostatFanControlTrait.SetFanScheduleCommand.Request.CommandFields.initiatedBy]
          as ThermostatFanControlTrait.HvacActorMethod?,
    )
}
