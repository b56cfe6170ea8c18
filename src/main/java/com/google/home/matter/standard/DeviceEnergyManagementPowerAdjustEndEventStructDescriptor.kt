/*
 * Converts the fields of a PowerAdjustEnd event into a
 * DeviceEnergyManagementTrait.PowerAdjustEndImpl, using a Field map built from the event's
 * EventFields entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class DeviceEnergyManagementPowerAdjustEndEventStructDescriptor : StructDescriptor {
  private val descriptorMap = DeviceEnergyManagement.PowerAdjustEndEvent.EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // All three values are cast to nullable types, so a missing field becomes null rather than an
    // error. A value of the wrong type still throws ClassCastException.
    return DeviceEnergyManagementTrait.PowerAdjustEndImpl(
      cause = fields[DeviceEnergyManagement.PowerAdjustEndEvent.EventFields.cause] as DeviceEnergyManagementTrait.CauseEnum?,
      duration = fields[DeviceEnergyManagement.PowerAdjustEndEvent.EventFields.duration] as UInt?,
      energyUse = fields[DeviceEnergyManagement.PowerAdjustEndEvent.EventFields.energyUse] as Long?,
    )
  }
}
