package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * The Matter door lock controller device type.
 *
 * @see DoorLockControllerDeviceFactory
 */
class DoorLockControllerDevice
public constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /** Companion object for metadata and identification of [DoorLockControllerDevice]. */
  public companion object : DeviceTypeFactory<DoorLockControllerDevice>(DoorLockControllerDeviceFactory) {
    /** Namespace constants. */
    /** Unique identifier for this device type. */
    public const val TYPE_ID: String = "home.matter.0000.types.000b"

    /** Whether this is a utility device type. */
    public const val IS_UTILITY_TYPE: Boolean = false

    /** Returns the unique identifier for this namespace. */
    override fun toString(): String = "matter.standard.type.DoorLockControllerDevice"
  }

  // The companion object doubles as the factory, so every instance reports the same factory.
  override val factory: DeviceTypeFactory<DoorLockControllerDevice> = DoorLockControllerDevice

  // The base-class check runs before the identity shortcut, so even an instance compared with
  // itself is equal only if super.equals agrees.
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false

    if (this === other) return true
    if (other !is DoorLockControllerDevice) return false

    if (other.metadata != metadata) return false
    return true
  }

  // Every instance hashes to 1. That stays consistent with equals, but all instances share one
  // hash bucket.
  override fun hashCode(): Int {
    var result = 1
    return result
  }

  override fun toString(): String = "DoorLockControllerDevice(metadata=${metadata},)"
}
