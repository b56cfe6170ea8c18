/*
 * Turns an occupancy change event's field-to-value map into a ThermostatTrait.OccupancyChangeImpl
 * carrying the previous and current OccupancyBitmap, with fields exposing a descriptor map built
 * once per instance.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ThermostatOccupancyChangeEventStructDescriptor : StructDescriptor {
  private val descriptorMap = Thermostat.OccupancyChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Either bitmap may be absent from the map and is then passed on as null; previous comes
    // first, current second.
    return ThermostatTrait.OccupancyChangeImpl(fields[Thermostat.OccupancyChangeEvent.EventFields.previousOccupancy] as ThermostatTrait.OccupancyBitmap?, fields[Thermostat.OccupancyChangeEvent.EventFields.currentOccupancy] as ThermostatTrait.OccupancyBitmap?)
  }
}
