/*
 * Rebuilds a fan-state change event payload from a generic field map. fields lists every
 * FanStateChangeEvent field entry, and toStruct reads the current and prior fan state into
 * FanStateChangeImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ThermostatFanControlFanStateChangeEventDescriptor : StructDescriptor {

  private val descriptorMap =
    ThermostatFanControl.FanStateChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields = descriptorMap
  /**
   * Both casts are nullable, so a missing key yields null, not an exception.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ThermostatFanControlTrait.FanStateChangeImpl(
      fields[ThermostatFanControl.FanStateChangeEvent.EventFields.fan_state]
              as ThermostatFanControlTrait.FanState?,
      fields[ThermostatFanControl.FanStateChangeEvent.EventFields.prior_fan_state]
              as ThermostatFanControlTrait.FanState?,
    )
}
