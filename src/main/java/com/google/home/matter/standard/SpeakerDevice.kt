/*
 * Builds a speaker device from a trait provider by splitting its traits into two holders: one for
 * Google extension traits, and one for the standard OnOff and LevelControl traits. Each holder
 * resolves a trait through the provider only when that trait is first read, and keeps null when
 * the device lacks it. Device equality first defers to the base class and then compares the two
 * holders. The holders' equals, hashCode and toString read their properties, which forces the
 * pending lookups. The companion object is both the factory each instance hands back and the place
 * where this type's identifier constants live.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedApplicationLauncher
import com.google.home.google.ExtendedLevelControl
import com.google.home.google.ExtendedMediaInput
import com.google.home.google.ExtendedMediaPlayback
import com.google.home.google.MediaActivityState

/** The Matter device type Speaker (0022): its standard traits and the Google traits it holds. */
public class SpeakerDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: SpeakerDevice.GoogleTraits,
  public val standardTraits: SpeakerDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance returns the one companion object, so all speaker devices share a single
   * factory.
   */
  override val factory: DeviceTypeFactory<SpeakerDevice> = Companion

  override val metadata: Metadata = metadata

  /**
   * Holds only the provider until a property is read, so constructing it performs no lookups.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val extendedApplicationLauncher: ExtendedApplicationLauncher? by lazy { traitProvider.trait(ExtendedApplicationLauncher) }

    public val extendedLevelControl: ExtendedLevelControl? by lazy { traitProvider.trait(ExtendedLevelControl) }

    public val extendedMediaPlayback: ExtendedMediaPlayback? by lazy { traitProvider.trait(ExtendedMediaPlayback) }

    public val extendedMediaInput: ExtendedMediaInput? by lazy { traitProvider.trait(ExtendedMediaInput) }

    public val mediaActivityState: MediaActivityState? by lazy { traitProvider.trait(MediaActivityState) }

    /**
     * Stops at the first trait that differs; reading a property here runs its lazy lookup on both
     * objects if it has not run yet.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      extendedApplicationLauncher != other.extendedApplicationLauncher -> false
      extendedLevelControl != other.extendedLevelControl -> false
      extendedMediaPlayback != other.extendedMediaPlayback -> false
      extendedMediaInput != other.extendedMediaInput -> false
      mediaActivityState != other.mediaActivityState -> false
      else -> true
    }

    /**
     * Adds the hashes and counts absent traits as 0, so a holder with no traits hashes to 1, and
     * one whose single trait hashes to 7 hashes to 8.
     */
    override fun hashCode(): Int = 1 + (extendedApplicationLauncher?.hashCode() ?: 0) + (extendedLevelControl?.hashCode() ?: 0) + (extendedMediaPlayback?.hashCode() ?: 0) + (extendedMediaInput?.hashCode() ?: 0) + (mediaActivityState?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(extendedApplicationLauncher=$extendedApplicationLauncher,extendedLevelControl=$extendedLevelControl,extendedMediaPlayback=$extendedMediaPlayback,extendedMediaInput=$extendedMediaInput,mediaActivityState=$mediaActivityState,)"
  }

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }

    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      onOff != other.onOff -> false
      levelControl != other.levelControl -> false
      else -> true
    }

    override fun hashCode(): Int = 1 + (onOff?.hashCode() ?: 0) + (levelControl?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(onOff=$onOff,levelControl=$levelControl,)"
  }

  /**
   * The base class check runs before the identity shortcut, so two references to one object still
   * go through super.equals; metadata is not compared here.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is SpeakerDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Built from the two holders only, so objects that this equals calls equal get equal hashes
   * whatever the base class also compares.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "SpeakerDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<SpeakerDevice>(SpeakerDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0022"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.SpeakerDevice"
  }
}
