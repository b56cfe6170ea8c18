/*
 * Models a streaming soundbar as a typed device whose five Google traits and three standard traits
 * live in two groups. Each trait is fetched from the TraitProvider the first time it is read and
 * kept afterwards. The companion object is the factory every instance returns and carries the id
 * constants. Device equality requires super.equals, equal metadata and equal groups, and the
 * groups compare trait by trait in declaration order. Hashing and printing read every trait, so
 * they can start lookups.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.MediaPlayback
import com.google.home.matter.standard.OnOff

/** Device type for GoogleStreamingSoundbar, built by [GoogleStreamingSoundbarDeviceTypeFactory]. */
class GoogleStreamingSoundbarDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleStreamingSoundbarDevice> = GoogleStreamingSoundbarDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    val extendedApplicationLauncher: ExtendedApplicationLauncher? by lazy { traitProvider.trait(ExtendedApplicationLauncher) }
    val extendedMediaInput: ExtendedMediaInput? by lazy { traitProvider.trait(ExtendedMediaInput) }
    /**
     * Distinct from mediaPlayback in StandardTraits; the two are resolved and cached apart.
     */
    val extendedMediaPlayback: ExtendedMediaPlayback? by lazy { traitProvider.trait(ExtendedMediaPlayback) }
    val mediaActivityState: MediaActivityState? by lazy { traitProvider.trait(MediaActivityState) }
    /**
     * Paired with levelControl in StandardTraits in the same way: the lookups are separate, and
     * either may be null.
     */
    val extendedLevelControl: ExtendedLevelControl? by lazy { traitProvider.trait(ExtendedLevelControl) }

    /**
     * Traits are compared in declaration order; the first mismatch stops the chain and leaves
     * later traits unresolved.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        extendedApplicationLauncher == other.extendedApplicationLauncher &&
        extendedMediaInput == other.extendedMediaInput &&
        extendedMediaPlayback == other.extendedMediaPlayback &&
        mediaActivityState == other.mediaActivityState &&
        extendedLevelControl == other.extendedLevelControl)

    /**
     * Addition ignores order, so moving hashes between traits keeps the sum: hashes 3 and 4 in any
     * two slots, with the others absent, give 8.
     */
    override fun hashCode(): Int =
      1 + (extendedApplicationLauncher?.hashCode() ?: 0) +
        (extendedMediaInput?.hashCode() ?: 0) +
        (extendedMediaPlayback?.hashCode() ?: 0) +
        (mediaActivityState?.hashCode() ?: 0) +
        (extendedLevelControl?.hashCode() ?: 0)

    /**
     * There are five entries, each trailed by a comma, including the last one before the closing
     * parenthesis.
     */
    override fun toString(): String =
      "GoogleTraits(" + "extendedApplicationLauncher=" + extendedApplicationLauncher + "," +
        "extendedMediaInput=" + extendedMediaInput + "," +
        "extendedMediaPlayback=" + extendedMediaPlayback + "," +
        "mediaActivityState=" + mediaActivityState + "," +
        "extendedLevelControl=" + extendedLevelControl + "," + ")"
  }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }
    val mediaPlayback: MediaPlayback? by lazy { traitProvider.trait(MediaPlayback) }
    val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        onOff == other.onOff &&
        mediaPlayback == other.mediaPlayback &&
        levelControl == other.levelControl)

    /**
     * Uses the same scheme as GoogleTraits: onOff hashing to 2 on its own gives 3.
     */
    override fun hashCode(): Int =
      1 + (onOff?.hashCode() ?: 0) +
        (mediaPlayback?.hashCode() ?: 0) +
        (levelControl?.hashCode() ?: 0)

    override fun toString(): String =
      "StandardTraits(" + "onOff=" + onOff + "," +
        "mediaPlayback=" + mediaPlayback + "," +
        "levelControl=" + levelControl + "," + ")"
  }

  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleStreamingSoundbarDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  /**
   * Templates call both groups' toString, so this resolves all eight traits.
   */
  override fun toString(): String =
    "GoogleStreamingSoundbarDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  companion object : DeviceTypeFactory<GoogleStreamingSoundbarDevice>(GoogleStreamingSoundbarDeviceTypeFactory) {
    /**
     * Inlined into callers at compile time, as any const is.
     */
    const val TYPE_ID: String = "home.matter.6006.types.0153"

    const val IS_UTILITY_TYPE: Boolean = false

    /**
     * A fixed name string, separate from this class's package.
     */
    override fun toString(): String = "matter.google.type.GoogleStreamingSoundbarDevice"
  }
}
