/*
 * Builds a ThermostatTrait.ActivePresetChangeImpl holding the previous and current preset handles
 * from an active preset change event's field-to-value map; fields exposes a descriptor map built
 * once per instance from the event's field entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ThermostatActivePresetChangeEventStructDescriptor : StructDescriptor {
  private val descriptorMap = Thermostat.ActivePresetChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing key gives null, which the nullable ByteArray cast accepts; a value of another type
    // throws ClassCastException.
    return ThermostatTrait.ActivePresetChangeImpl(fields[Thermostat.ActivePresetChangeEvent.EventFields.previousPresetHandle] as ByteArray?, fields[Thermostat.ActivePresetChangeEvent.EventFields.currentPresetHandle] as ByteArray?)
  }
}
