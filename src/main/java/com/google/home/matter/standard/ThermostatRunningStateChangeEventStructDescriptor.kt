/*
 * Turns a running state change event's field-to-value map into a
 * ThermostatTrait.RunningStateChangeImpl holding the previous and current RelayStateBitmap, with
 * fields exposing a descriptor map built once per instance.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ThermostatRunningStateChangeEventStructDescriptor : StructDescriptor {
  private val descriptorMap = Thermostat.RunningStateChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Previous state is passed first and current second; either may be null when its key is absent
    // from the map.
    return ThermostatTrait.RunningStateChangeImpl(fields[Thermostat.RunningStateChangeEvent.EventFields.previousRunningState] as ThermostatTrait.RelayStateBitmap?, fields[Thermostat.RunningStateChangeEvent.EventFields.currentRunningState] as ThermostatTrait.RelayStateBitmap?)
  }
}
