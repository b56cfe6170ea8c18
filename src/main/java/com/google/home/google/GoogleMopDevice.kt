/*
 * Models a robotic mop as a DeviceType with two trait groups read lazily from one TraitProvider.
 * googleTraits holds dock, reboot, extendedOperationalState, locator and extendedPowerSource, and
 * standardTraits holds operationalState, powerSource and onOff. Each trait is looked up on its
 * first read only, and the group's equals, hashCode and toString read the traits and so may
 * trigger those lookups. The device combines its groups and metadata for equality, and the
 * companion object acts as the shared factory.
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

/** Device type for GoogleMop, built by [MopDeviceTypeFactory]. */
class GoogleMopDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every mop instance returns this same companion singleton.
   */
  override val factory: DeviceTypeFactory<GoogleMopDevice> = GoogleMopDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * The default lazy mode is synchronized, so concurrent first reads of dock cause one
     * traitProvider.trait call, and the result, even null, is reused afterwards.
     */
    val dock: Dock? by lazy { traitProvider.trait(Dock) }
    val reboot: Reboot? by lazy { traitProvider.trait(Reboot) }
    val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }
    val locator: Locator? by lazy { traitProvider.trait(Locator) }
    val extendedPowerSource: ExtendedPowerSource? by lazy { traitProvider.trait(ExtendedPowerSource) }

    /**
     * Compares the five traits in order and stops at the first mismatch, so traits after that
     * point stay unread on both objects.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        dock == other.dock &&
        reboot == other.reboot &&
        extendedOperationalState == other.extendedOperationalState &&
        locator == other.locator &&
        extendedPowerSource == other.extendedPowerSource)

    /**
     * Sums the five hashes on a base of 1, with 0 for absent traits. If dock hashes to 4 and
     * locator to 6 and the rest are absent, the result is 1 + 4 + 6 = 11.
     */
    override fun hashCode(): Int =
      1 + (dock?.hashCode() ?: 0) +
        (reboot?.hashCode() ?: 0) +
        (extendedOperationalState?.hashCode() ?: 0) +
        (locator?.hashCode() ?: 0) +
        (extendedPowerSource?.hashCode() ?: 0)

    /**
     * Reads all five traits to build the text, which completes any pending lookups, and an absent
     * trait shows as null.
     */
    override fun toString(): String =
      "GoogleTraits(" + "dock=" + dock + "," +
        "reboot=" + reboot + "," +
        "extendedOperationalState=" + extendedOperationalState + "," +
        "locator=" + locator + "," +
        "extendedPowerSource=" + extendedPowerSource + "," + ")"
  }

  /**
   * This group holds three standard traits, each with its own lazy, so reading onOff does not look
   * up operationalState or powerSource.
   */
  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }
    val powerSource: PowerSource? by lazy { traitProvider.trait(PowerSource) }
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    /**
     * Two StandardTraits count as equal when all three traits match pairwise, including both being
     * absent.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        operationalState == other.operationalState &&
        powerSource == other.powerSource &&
        onOff == other.onOff)

    override fun hashCode(): Int =
      1 + (operationalState?.hashCode() ?: 0) +
        (powerSource?.hashCode() ?: 0) +
        (onOff?.hashCode() ?: 0)

    override fun toString(): String =
      "StandardTraits(" + "operationalState=" + operationalState + "," +
        "powerSource=" + powerSource + "," +
        "onOff=" + onOff + "," + ")"
  }

  /**
   * Requires DeviceType's equals to pass first, then matching class, metadata and both groups.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleMopDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "GoogleMopDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  companion object : DeviceTypeFactory<GoogleMopDevice>(MopDeviceTypeFactory) {
    /**
     * This is a compile-time constant that is inlined into calling code.
     */
    const val TYPE_ID: String = "home.matter.6006.types.0163"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleMopDevice"
  }
}
