/*
 * Wraps a styler's metadata and providers in a typed device with three Google traits and two
 * standard traits. They are held in two groups that fetch each trait from the TraitProvider only
 * on first read. The companion object is the factory shared by every instance and holds the id
 * constants. equals, hashCode and toString go through both groups and may therefore trigger
 * lookups for traits not yet read.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

/** Device type for GoogleStyler, built by [GoogleStylerDeviceTypeFactory]. */
class GoogleStylerDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleStylerDevice> = GoogleStylerDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Looked up apart from operationalState in StandardTraits, so one can be present while the
     * other is null.
     */
    val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }
    val toggles: Toggles? by lazy { traitProvider.trait(Toggles) }
    val extendedModeSelect: ExtendedModeSelect? by lazy { traitProvider.trait(ExtendedModeSelect) }

    /**
     * A toggles mismatch is seen only after extendedOperationalState matched; the chain then stops
     * before extendedModeSelect.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        extendedOperationalState == other.extendedOperationalState &&
        toggles == other.toggles &&
        extendedModeSelect == other.extendedModeSelect)

    /**
     * With extendedOperationalState hashing to 10, toggles absent and extendedModeSelect at 4, the
     * result is 1+10+0+4 = 15.
     */
    override fun hashCode(): Int =
      1 + (extendedOperationalState?.hashCode() ?: 0) +
        (toggles?.hashCode() ?: 0) +
        (extendedModeSelect?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "extendedOperationalState=" + extendedOperationalState + "," +
        "toggles=" + toggles + "," +
        "extendedModeSelect=" + extendedModeSelect + "," + ")"
  }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }
    val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    /**
     * onOff is read first; operationalState is looked up only if both onOff values are equal.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        onOff == other.onOff &&
        operationalState == other.operationalState)

    override fun hashCode(): Int =
      1 + (onOff?.hashCode() ?: 0) +
        (operationalState?.hashCode() ?: 0)

    override fun toString(): String =
      "StandardTraits(" + "onOff=" + onOff + "," +
        "operationalState=" + operationalState + "," + ")"
  }

  /**
   * super.equals is evaluated before the type check, and the is-check's smart cast lets other's
   * fields be read.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleStylerDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "GoogleStylerDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  companion object : DeviceTypeFactory<GoogleStylerDevice>(GoogleStylerDeviceTypeFactory) {
    /**
     * Inlined at compile time, so callers hold their own copy of this text.
     */
    const val TYPE_ID: String = "home.matter.6006.types.0143"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleStylerDevice"
  }
}
