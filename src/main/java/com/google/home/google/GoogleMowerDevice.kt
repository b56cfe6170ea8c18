/*
 * Models a robotic mower as a DeviceType with two trait groups read lazily from a single
 * TraitProvider. googleTraits holds dock, extendedOperationalState, locator and
 * extendedPowerSource, and standardTraits holds onOff, operationalState and powerSource. Each
 * trait is fetched on first read and kept after that. The group's equals, hashCode and toString
 * read their traits, so they can trigger lookups. The device's own equality adds metadata to the
 * two groups, and the companion object is the factory shared by every instance.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState
import com.google.home.matter.standard.PowerSource

/** Device type for GoogleMower, built by [MowerDeviceTypeFactory]. */
class GoogleMowerDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion object, so every mower instance reports the same factory.
   */
  override val factory: DeviceTypeFactory<GoogleMowerDevice> = GoogleMowerDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * The default synchronized lazy ensures traitProvider.trait(Dock) runs once per group, even
     * when threads race on the first read.
     */
    val dock: Dock? by lazy { traitProvider.trait(Dock) }
    val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }
    val locator: Locator? by lazy { traitProvider.trait(Locator) }
    val extendedPowerSource: ExtendedPowerSource? by lazy { traitProvider.trait(ExtendedPowerSource) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        dock == other.dock &&
        extendedOperationalState == other.extendedOperationalState &&
        locator == other.locator &&
        extendedPowerSource == other.extendedPowerSource)

    /**
     * Sums the four trait hashes plus 1, counting absent traits as 0. With all four absent the
     * result is 1; with only extendedPowerSource present and hashing to 9, it is 10.
     */
    override fun hashCode(): Int =
      1 + (dock?.hashCode() ?: 0) +
        (extendedOperationalState?.hashCode() ?: 0) +
        (locator?.hashCode() ?: 0) +
        (extendedPowerSource?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "dock=" + dock + "," +
        "extendedOperationalState=" + extendedOperationalState + "," +
        "locator=" + locator + "," +
        "extendedPowerSource=" + extendedPowerSource + "," + ")"
  }

  /**
   * This group is built from the same TraitProvider as GoogleTraits but holds three standard
   * traits, each resolved independently on first read.
   */
  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }
    val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }
    val powerSource: PowerSource? by lazy { traitProvider.trait(PowerSource) }

    /**
     * Checks onOff, then operationalState, then powerSource, and && ends the check, leaving later
     * traits unread, as soon as one pair differs.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        onOff == other.onOff &&
        operationalState == other.operationalState &&
        powerSource == other.powerSource)

    override fun hashCode(): Int =
      1 + (onOff?.hashCode() ?: 0) +
        (operationalState?.hashCode() ?: 0) +
        (powerSource?.hashCode() ?: 0)

    override fun toString(): String =
      "StandardTraits(" + "onOff=" + onOff + "," +
        "operationalState=" + operationalState + "," +
        "powerSource=" + powerSource + "," + ")"
  }

  /**
   * super.equals is evaluated before anything else; the class, metadata and group comparisons run
   * only if it returns true.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleMowerDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "GoogleMowerDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  companion object : DeviceTypeFactory<GoogleMowerDevice>(MowerDeviceTypeFactory) {
    /**
     * This is a compile-time constant that is copied into callers when they are built.
     */
    const val TYPE_ID: String = "home.matter.6006.types.012b"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleMowerDevice"
  }
}
