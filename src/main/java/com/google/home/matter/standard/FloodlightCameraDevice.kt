/*
 * Defines a floodlight camera device type for the Matter standard set: instances take trait, event
 * and parts providers and pass them to DeviceType, and the companion object is both the factory
 * exposed through `factory` and the holder of the type ID and the not-a-utility-type flag. Two
 * instances are equal only when the superclass check passes and their metadata matches.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * [DeviceType] definition for a floodlight camera device type.
 */
class FloodlightCameraDevice internal constructor(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  override val factory: DeviceTypeFactory<FloodlightCameraDevice> = Companion

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is FloodlightCameraDevice) return false
    if (other.metadata != metadata) return false
    return true
  }

  /**
   * Every instance hashes to 1, which keeps equal devices at equal hashes but puts all of them in
   * one bucket of a hash-based collection.
   */
  override fun hashCode(): Int = 1

  override fun toString(): String = "FloodlightCameraDevice(metadata=$metadata,)"

  companion object Companion : DeviceTypeFactory<FloodlightCameraDevice>(
    FloodlightCameraDeviceTypeFactory
  ) {
    override fun toString(): String = "matter.standard.type.FloodlightCameraDevice"

    const val TYPE_ID = "home.matter.0000.types.0144"
    const val IS_UTILITY_TYPE = false
  }
}
