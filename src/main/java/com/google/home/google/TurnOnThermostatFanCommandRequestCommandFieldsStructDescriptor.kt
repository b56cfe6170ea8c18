/*
 * Rebuilds a turn-on-fan request from a generic field map keyed by the Field objects listed in
 * fields.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

public class TurnOnThermostatFanCommandRequestCommandFieldsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    ThermostatFanControlTrait.TurnOnThermostatFanCommand.Request.CommandFields.entries
      .toDescriptorMap()

  /**
   * duration_seconds is cast to a non-null UInt, so a missing or null entry throws. speed and
   * initiatedBy become null when absent, while a value of the wrong type throws a
   * ClassCastException.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ThermostatFanControlTrait.TurnOnThermostatFanCommand.Request(
      duration_seconds =
        fields[
            ThermostatFanControlTrait.TurnOnThermostatFanCommand.Request.CommandFields
              .duration_seconds]
          as UInt,
      speed =
        fields[
            ThermostatFanControlTrait.TurnOnThermostatFanCommand.Request.CommandFields.speed]
          as ThermostatFanControlTrait.FanSpeedSetting?,
      initiatedBy =
        fields[
            ThermostatFanControlTrait.TurnOnThermostatFanCommand.Request.CommandFields.initiatedBy]
          as ThermostatFanControlTrait.HvacActorMethod?,
    )
}
