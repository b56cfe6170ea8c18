/*
 * Rebuilds a SetTemperatureAndModeCommand.Request from a generic field map, the same way the
 * notify descriptor does: fields lists CommandFields by UInt id, and toStruct looks up each value
 * by Field.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

internal class SetTemperatureAndModeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    ExtendedThermostatTrait.SetTemperatureAndModeCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // All four casts are to nullable types, so an absent key yields null for that argument; a map
    // holding only mode gives Request(mode, null, null, null). A temperature stored as a boxed Int
    // rather than a Short throws ClassCastException.
    return ExtendedThermostatTrait.SetTemperatureAndModeCommand.Request(
      mode =
        fields[
            ExtendedThermostatTrait.SetTemperatureAndModeCommand.Request.CommandFields.mode,
          ] as ExtendedThermostatTrait.SelectableThermostatMode?,
      heatingTarget =
        fields[
            ExtendedThermostatTrait.SetTemperatureAndModeCommand.Request.CommandFields.heatingTarget,
          ] as Short?,
      coolingTarget =
        fields[
            ExtendedThermostatTrait.SetTemperatureAndModeCommand.Request.CommandFields.coolingTarget,
          ] as Short?,
      initiatedBy =
        fields[
            ExtendedThermostatTrait.SetTemperatureAndModeCommand.Request.CommandFields.initiatedBy,
          ] as ExtendedThermostatTrait.HvacActorMethod?,
    )
  }
}
