/*
 * Presents a device as a typed control panel that has only Google-defined traits, for building
 * management, elevator control and parking location, each fetched on demand from a TraitProvider.
 * It has no standard trait group, so equality, hashing and printing go through the single group.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Device type for GoogleControlPanel, built by [ControlPanelDeviceFactory]. */
class GoogleControlPanelDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance returns the companion as its factory.
   */
  override val factory: DeviceTypeFactory<GoogleControlPanelDevice> = GoogleControlPanelDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    val buildingManagement: BuildingManagement? by lazy { traitProvider.trait(BuildingManagement) }
    val elevatorControl: ElevatorControl? by lazy { traitProvider.trait(ElevatorControl) }
    val parkingLocation: ParkingLocation? by lazy { traitProvider.trait(ParkingLocation) }

    /**
     * Stops at the first differing trait, so the later traits are not read here.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        buildingManagement == other.buildingManagement &&
        elevatorControl == other.elevatorControl &&
        parkingLocation == other.parkingLocation)

    /**
     * A panel with none of the three traits hashes to 1 here and to 2 as a device.
     */
    override fun hashCode(): Int =
      1 + (buildingManagement?.hashCode() ?: 0) +
        (elevatorControl?.hashCode() ?: 0) +
        (parkingLocation?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "buildingManagement=" + buildingManagement + "," +
        "elevatorControl=" + elevatorControl + "," +
        "parkingLocation=" + parkingLocation + "," + ")"
  }

  /**
   * After the base check, only metadata and the Google group are compared, since there is no
   * standard group.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleControlPanelDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode()

  override fun toString(): String =
    "GoogleControlPanelDevice(metadata=$metadata,googleTraits=$googleTraits)"

  /**
   * Wraps ControlPanelDeviceFactory so the class name serves as its factory.
   */
  companion object : DeviceTypeFactory<GoogleControlPanelDevice>(ControlPanelDeviceFactory) {
    const val TYPE_ID: String = "home.matter.6006.types.010f"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleControlPanelDevice"
  }
}
