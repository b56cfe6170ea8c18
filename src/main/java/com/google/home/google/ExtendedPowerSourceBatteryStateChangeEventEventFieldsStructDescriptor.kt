/*
 * Converts a map of decoded event fields into an ExtendedPowerSourceTrait.BatteryStateChangeImpl.
 * Its descriptor map comes from the BatteryStateChangeEvent EventFields entries. Both of the
 * event's fields are cast to nullable types, so an event missing either one still converts.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt

private class ExtendedPowerSourceBatteryStateChangeEventEventFieldsStructDescriptor :
  StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    ExtendedPowerSource.BatteryStateChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Priority is passed first and the current capacity list second; either one is null when its
    // field is absent.
    return ExtendedPowerSourceTrait.BatteryStateChangeImpl(
      (fields[ExtendedPowerSource.BatteryStateChangeEvent.EventFields.priority] as UInt?),
      (fields[ExtendedPowerSource.BatteryStateChangeEvent.EventFields.current] as List<ExtendedPowerSourceTrait.Capacity>?),
    )
  }
}
