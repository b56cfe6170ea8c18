/*
 * Presents a device as a typed charger device with a single Google-defined power trait and a
 * single standard power trait, each looked up on demand from a TraitProvider. The device compares
 * and hashes through its two groups, and its companion object is the factory.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.PowerSource

/** Device type for GoogleCharger, built by [GoogleChargerDeviceFactory]. */
class GoogleChargerDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * All instances share the companion as their factory.
   */
  override val factory: DeviceTypeFactory<GoogleChargerDevice> = GoogleChargerDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Looked up separately from the standard powerSource, so either may be present without the
     * other.
     */
    val extendedPowerSource: ExtendedPowerSource? by lazy { traitProvider.trait(ExtendedPowerSource) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        extendedPowerSource == other.extendedPowerSource)

    /**
     * Gives 1 plus the trait hash, or exactly 1 when the trait is missing.
     */
    override fun hashCode(): Int =
      1 + (extendedPowerSource?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "extendedPowerSource=" + extendedPowerSource + "," + ")"
  }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * An absent trait leaves this null, and StandardTraits then prints as
     * StandardTraits(powerSource=null,).
     */
    val powerSource: PowerSource? by lazy { traitProvider.trait(PowerSource) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        powerSource == other.powerSource)

    override fun hashCode(): Int =
      1 + (powerSource?.hashCode() ?: 0)

    override fun toString(): String =
      "StandardTraits(" + "powerSource=" + powerSource + "," + ")"
  }

  /**
   * Returns false for an object of another class before any trait is read.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleChargerDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "GoogleChargerDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  /**
   * The companion is a DeviceTypeFactory built from GoogleChargerDeviceFactory, and its toString
   * name differs from TYPE_ID.
   */
  companion object : DeviceTypeFactory<GoogleChargerDevice>(GoogleChargerDeviceFactory) {
    const val TYPE_ID: String = "home.matter.6006.types.0162"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleChargerDevice"
  }
}
