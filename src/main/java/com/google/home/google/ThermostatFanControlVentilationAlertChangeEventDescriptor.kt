/*
 * Rebuilds a ventilation alert change event payload from a generic field map. fields lists every
 * VentilationAlertChangeEvent field entry, and toStruct copies the current and prior alert into
 * VentilationAlertChangeImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ThermostatFanControlVentilationAlertChangeEventDescriptor : StructDescriptor {

  private val descriptorMap =
    ThermostatFanControl.VentilationAlertChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields = descriptorMap
  /**
   * Both casts accept null, so an absent alert key becomes null instead of failing.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ThermostatFanControlTrait.VentilationAlertChangeImpl(
      fields[ThermostatFanControl.VentilationAlertChangeEvent.EventFields.alert]
              as ThermostatFanControlTrait.VentilationAlert?,
      fields[ThermostatFanControl.VentilationAlertChangeEvent.EventFields.prior_alert]
              as ThermostatFanControlTrait.VentilationAlert?,
    )
}
