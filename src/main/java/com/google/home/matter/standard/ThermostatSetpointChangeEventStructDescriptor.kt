/*
 * Builds a ThermostatTrait.SetpointChangeImpl from a setpoint change event's field-to-value map,
 * carrying the system mode, occupancy and the setpoint before and after the change; fields exposes
 * a descriptor map built once per instance.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ThermostatSetpointChangeEventStructDescriptor : StructDescriptor {
  private val descriptorMap = Thermostat.SetpointChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Order is systemMode, occupancy, previousSetpoint, currentSetpoint; the two setpoints share
    // the Short? type, so swapping them would compile and silently reverse the change.
    return ThermostatTrait.SetpointChangeImpl(
      fields[Thermostat.SetpointChangeEvent.EventFields.systemMode] as ThermostatTrait.SystemModeEnum?,
      fields[Thermostat.SetpointChangeEvent.EventFields.occupancy] as ThermostatTrait.OccupancyBitmap?,
      fields[Thermostat.SetpointChangeEvent.EventFields.previousSetpoint] as Short?,
      fields[Thermostat.SetpointChangeEvent.EventFields.currentSetpoint] as Short?,
    )
  }
}
