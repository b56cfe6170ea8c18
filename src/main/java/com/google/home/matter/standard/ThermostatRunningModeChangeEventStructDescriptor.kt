/*
 * Converts a running mode change event's field-to-value map into a
 * ThermostatTrait.RunningModeChangeImpl with the previous and current ThermostatRunningModeEnum,
 * backed by a descriptor map built once per instance.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ThermostatRunningModeChangeEventStructDescriptor : StructDescriptor {
  private val descriptorMap = Thermostat.RunningModeChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are nullable, so a missing running mode becomes null, while a value of another
    // type throws ClassCastException.
    return ThermostatTrait.RunningModeChangeImpl(
      fields[Thermostat.RunningModeChangeEvent.EventFields.previousRunningMode] as ThermostatTrait.ThermostatRunningModeEnum?,
      fields[Thermostat.RunningModeChangeEvent.EventFields.currentRunningMode] as ThermostatTrait.ThermostatRunningModeEnum?,
    )
  }
}
