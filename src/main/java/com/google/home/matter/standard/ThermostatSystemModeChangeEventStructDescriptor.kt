/*
 * Converts a system mode change event's field-to-value map into a
 * ThermostatTrait.SystemModeChangeImpl with the previous and current SystemModeEnum, backed by a
 * descriptor map built once per instance.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ThermostatSystemModeChangeEventStructDescriptor : StructDescriptor {
  private val descriptorMap = Thermostat.SystemModeChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are nullable, so a missing mode becomes null; a value of another type throws
    // ClassCastException.
    return ThermostatTrait.SystemModeChangeImpl(
      fields[Thermostat.SystemModeChangeEvent.EventFields.previousSystemMode] as ThermostatTrait.SystemModeEnum?,
      fields[Thermostat.SystemModeChangeEvent.EventFields.currentSystemMode] as ThermostatTrait.SystemModeEnum?,
    )
  }
}
