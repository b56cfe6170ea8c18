/*
 * Presents a device as a typed auto device whose traits come in two groups, Google-defined and
 * standard, each resolving its traits on demand from a TraitProvider. The constructor takes both
 * groups already built. Equality and hashing go from the device into each group and on into its
 * traits. The companion object is both the factory and the holder of the type constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OperationalState
import com.google.home.matter.standard.PowerSource

/** Device type for GoogleAuto, built by [AutoDeviceFactory]. */
class GoogleAutoDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion, so every instance reports one shared factory.
   */
  override val factory: DeviceTypeFactory<GoogleAutoDevice> = GoogleAutoDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * The default lazy mode is synchronized, so concurrent first reads still call
     * traitProvider.trait only once per property.
     */
    val lockUnlock: LockUnlock? by lazy { traitProvider.trait(LockUnlock) }
    val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }
    val extendedPowerSource: ExtendedPowerSource? by lazy { traitProvider.trait(ExtendedPowerSource) }
    val toggles: Toggles? by lazy { traitProvider.trait(Toggles) }
    val extendedModeSelect: ExtendedModeSelect? by lazy { traitProvider.trait(ExtendedModeSelect) }

    /**
     * Comparing reads the properties, which forces their lookups on both objects; the identity
     * check avoids that for the same instance.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        lockUnlock == other.lockUnlock &&
        extendedOperationalState == other.extendedOperationalState &&
        extendedPowerSource == other.extendedPowerSource &&
        toggles == other.toggles &&
        extendedModeSelect == other.extendedModeSelect)

    /**
     * Base 1 plus each trait's hash, with absent traits adding 0, so a device lacking all five
     * gives 1; the sum wraps on Int overflow.
     */
    override fun hashCode(): Int =
      1 + (lockUnlock?.hashCode() ?: 0) +
        (extendedOperationalState?.hashCode() ?: 0) +
        (extendedPowerSource?.hashCode() ?: 0) +
        (toggles?.hashCode() ?: 0) +
        (extendedModeSelect?.hashCode() ?: 0)

    /**
     * Every field is followed by a comma, the last one too, so the text ends in ",)".
     */
    override fun toString(): String =
      "GoogleTraits(" + "lockUnlock=" + lockUnlock + "," +
        "extendedOperationalState=" + extendedOperationalState + "," +
        "extendedPowerSource=" + extendedPowerSource + "," +
        "toggles=" + toggles + "," +
        "extendedModeSelect=" + extendedModeSelect + "," + ")"
  }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }
    val powerSource: PowerSource? by lazy { traitProvider.trait(PowerSource) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        operationalState == other.operationalState &&
        powerSource == other.powerSource)

    override fun hashCode(): Int =
      1 + (operationalState?.hashCode() ?: 0) +
        (powerSource?.hashCode() ?: 0)

    override fun toString(): String =
      "StandardTraits(" + "operationalState=" + operationalState + "," +
        "powerSource=" + powerSource + "," + ")"
  }

  /**
   * The base class check must pass before the smart cast lets metadata and both groups be
   * compared.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleAutoDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "GoogleAutoDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  /**
   * Passing AutoDeviceFactory to DeviceTypeFactory lets the class name itself stand wherever a
   * factory for this type is expected.
   */
  companion object : DeviceTypeFactory<GoogleAutoDevice>(AutoDeviceFactory) {
    const val TYPE_ID: String = "home.matter.6006.types.0102"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleAutoDevice"
  }
}
