/*
 * Models a multicooker as a DeviceType with two trait groups taken from one TraitProvider.
 * googleTraits holds cook, timer and extendedOperationalState, and standardTraits holds onOff and
 * operationalState. Each trait is fetched on first read only, and comparing, hashing or printing a
 * group reads its traits. Device equality also requires equal metadata, and the companion object
 * is the factory returned by every instance.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

/** Device type for GoogleMulticooker, built by [MulticookerTypeFactory]. */
class GoogleMulticookerDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partProvider) {
  /**
   * Every instance hands back the same companion singleton as its factory.
   */
  override val factory: DeviceTypeFactory<GoogleMulticookerDevice> = GoogleMulticookerDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * The default lazy mode is synchronized, so traitProvider.trait(Cook) is called at most once
     * for this group, and a null answer is stored like any other.
     */
    val cook: Cook? by lazy { traitProvider.trait(Cook) }
    val timer: Timer? by lazy { traitProvider.trait(Timer) }
    val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        cook == other.cook &&
        timer == other.timer &&
        extendedOperationalState == other.extendedOperationalState)

    /**
     * Returns 1 plus the three trait hashes, with absent traits counting as 0. For example, cook
     * hashing to 5 and timer to 3, with no extendedOperationalState, gives 1 + 5 + 3 = 9.
     */
    override fun hashCode(): Int =
      1 + (cook?.hashCode() ?: 0) +
        (timer?.hashCode() ?: 0) +
        (extendedOperationalState?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "cook=" + cook + "," +
        "timer=" + timer + "," +
        "extendedOperationalState=" + extendedOperationalState + "," + ")"
  }

  /**
   * Each of the two standard traits has its own lazy, so reading one never looks up the other.
   */
  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }
    val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        onOff == other.onOff &&
        operationalState == other.operationalState)

    /**
     * Returns 1 when both traits are absent; otherwise it adds each present trait's hash to that
     * base.
     */
    override fun hashCode(): Int =
      1 + (onOff?.hashCode() ?: 0) +
        (operationalState?.hashCode() ?: 0)

    override fun toString(): String =
      "StandardTraits(" + "onOff=" + onOff + "," +
        "operationalState=" + operationalState + "," + ")"
  }

  /**
   * Evaluates super.equals first, then the class check, metadata and both groups, and && stops at
   * the first false.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleMulticookerDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "GoogleMulticookerDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  companion object : DeviceTypeFactory<GoogleMulticookerDevice>(MulticookerTypeFactory) {
    /**
     * This is inlined as a compile-time constant wherever it is used.
     */
    const val TYPE_ID: String = "home.matter.6006.types.012c"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleMulticookerDevice"
  }
}
