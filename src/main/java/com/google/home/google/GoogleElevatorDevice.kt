package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * A Google extended device type for elevator devices.
 *
 * This device type provides traits to command and query elevator devices.
 *
 * For how to use the type, refer to [DeviceType].
 */
class GoogleElevatorDevice internal constructor(
    override val metadata: DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
    val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * The companion is this type's factory, built on GoogleElevatorDeviceFactory. The
   * factory property returns this same object.
   */
  companion object : DeviceTypeFactory<GoogleElevatorDevice>(GoogleElevatorDeviceFactory) {
    /** The Google Extended device type id */
    const val TYPE_ID = "home.matter.6006.types.0115"

    override fun toString(): String = "matter.google.type.GoogleElevatorDevice"

    const val IS_UTILITY_TYPE = false
  }

  override val factory: DeviceTypeFactory<GoogleElevatorDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // The base-class state must match before traits and metadata are compared.
    if (!super.equals(other)) return false
    if (other === this) return true
    if (other !is GoogleElevatorDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Metadata is left out of the hash, which equal devices still share. For example, with
    // elevatorControl absent, the traits hash is 1 and this returns 2.
    var result = 1
    result += googleTraits.hashCode()
    return result
  }

  override fun toString(): String = "GoogleElevatorDevice(metadata=$metadata,googleTraits=GoogleTraits(elevatorControl=${googleTraits.elevatorControl},),)"

  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * The trait is fetched from the provider on first read and then cached. It is null when the
     * provider yields none.
     */
    val elevatorControl: ElevatorControl? by lazy { traitProvider.trait(ElevatorControl) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      // Comparing forces the lazy trait on both sides to resolve.
      if (elevatorControl != other.elevatorControl) return false

      return true
    }

    override fun hashCode(): Int {
      // An absent trait counts as 0, and the +1 makes that case hash to 1.
      var result = elevatorControl?.hashCode() ?: 0

      return result + 1
    }

    override fun toString(): String = "GoogleTraits(" +
      "elevatorControl=$elevatorControl," +
      ")"
  }
}
