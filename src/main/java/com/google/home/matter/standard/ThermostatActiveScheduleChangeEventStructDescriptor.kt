/*
 * Maps the fields of an active schedule change event to a ThermostatTrait.ActiveScheduleChangeImpl
 * of previous and current schedule handles, using a descriptor map built once per instance from
 * the event's field entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ThermostatActiveScheduleChangeEventStructDescriptor : StructDescriptor {
  private val descriptorMap = Thermostat.ActiveScheduleChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Arguments are positional, previous handle first and current second; both are ByteArray?, so
    // swapping them would still compile.
    return ThermostatTrait.ActiveScheduleChangeImpl(
      fields[Thermostat.ActiveScheduleChangeEvent.EventFields.previousScheduleHandle] as ByteArray?,
      fields[Thermostat.ActiveScheduleChangeEvent.EventFields.currentScheduleHandle] as ByteArray?,
    )
  }
}
