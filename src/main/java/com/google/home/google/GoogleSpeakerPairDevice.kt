/*
 * Presents a speaker pair as a typed device, grouping one Google trait and two standard traits,
 * each fetched from the TraitProvider when first read. The companion object is the factory
 * returned by every instance and holds the type constants. Device equality needs super.equals,
 * equal metadata and equal trait groups, and the groups compare the traits themselves.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.OnOff

/** Device type for GoogleSpeakerPair, built by [SpeakerPairDeviceType]. */
class GoogleSpeakerPairDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleSpeakerPairDevice> = GoogleSpeakerPairDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Separate from levelControl in StandardTraits: the two are fetched and cached independently,
     * and either may be null alone.
     */
    val extendedLevelControl: ExtendedLevelControl? by lazy { traitProvider.trait(ExtendedLevelControl) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        extendedLevelControl == other.extendedLevelControl)

    /**
     * With one trait the hash is 1 plus that trait's hash, or just 1 when it is absent.
     */
    override fun hashCode(): Int =
      1 + (extendedLevelControl?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "extendedLevelControl=" + extendedLevelControl + "," + ")"
  }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    /**
     * A levelControl mismatch ends the check before onOff is read or looked up.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        levelControl == other.levelControl &&
        onOff == other.onOff)

    override fun hashCode(): Int =
      1 + (levelControl?.hashCode() ?: 0) +
        (onOff?.hashCode() ?: 0)

    /**
     * Both entries end in a comma, for example StandardTraits(levelControl=null,onOff=null,) when
     * neither trait exists.
     */
    override fun toString(): String =
      "StandardTraits(" + "levelControl=" + levelControl + "," +
        "onOff=" + onOff + "," + ")"
  }

  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleSpeakerPairDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  /**
   * Printing a device reads every trait through the groups' toString, so it resolves any trait not
   * yet fetched.
   */
  override fun toString(): String =
    "GoogleSpeakerPairDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  companion object : DeviceTypeFactory<GoogleSpeakerPairDevice>(SpeakerPairDeviceType) {
    const val TYPE_ID: String = "home.matter.6006.types.0140"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleSpeakerPairDevice"
  }
}
