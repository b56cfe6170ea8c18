/*
 * Models an audio/video receiver device type whose traits are looked up through a TraitProvider.
 * Two nested holders group the traits: GoogleTraits has five extended or activity traits, and
 * StandardTraits has MediaPlayback, OnOff and LevelControl. Each holder property asks the provider
 * on its first read and keeps the result, which is null when the device lacks that trait. Device
 * equality checks the DeviceType base, both holders and the metadata. The companion acts as the
 * factory and holds the type constants.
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

/**
 * The three providers go to DeviceType. The two holders come from the caller and are not built
 * from traitProvider here.
 */
public class GoogleAudioVideoReceiverDevice(
  public override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  public override fun equals(other: Any?): Boolean {
    // Base DeviceType equality must pass before the identity shortcut or any field comparison
    // runs.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleAudioVideoReceiverDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  /**
   * Only the holders feed the hash, and metadata is left out. Equal devices still hash alike
   * because they have equal holders. For example, holder hashes of 10 and 20 give 10 + 1 + 20 =
   * 31.
   */
  public override fun hashCode(): Int {
    var result = googleTraits.hashCode()
    result = result + 1 + standardTraits.hashCode()
    return result
  }

  public override fun toString(): String {
    // Reading every holder property here triggers the lookup of all eight traits.
    return "GoogleAudioVideoReceiverDevice(metadata=$metadata,googleTraits=GoogleTraits(extendedApplicationLauncher=${googleTraits.extendedApplicationLauncher},extendedMediaInput=${googleTraits.extendedMediaInput},extendedMediaPlayback=${googleTraits.extendedMediaPlayback},mediaActivityState=${googleTraits.mediaActivityState},extendedLevelControl=${googleTraits.extendedLevelControl},),standardTraits=StandardTraits(mediaPlayback=${standardTraits.mediaPlayback},onOff=${standardTraits.onOff},levelControl=${standardTraits.levelControl},),)"
  }

  /**
   * The companion object is the factory for this device type.
   */
  public override val factory: DeviceTypeFactory<GoogleAudioVideoReceiverDevice> = Companion

  public class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * On first access this calls trait(ExtendedApplicationLauncher). A null result is cached as
     * well, so an absent trait is not looked up again.
     */
    public val extendedApplicationLauncher: ExtendedApplicationLauncher? by lazy {
      traitProvider.trait(ExtendedApplicationLauncher)
    }

    public val extendedMediaInput: ExtendedMediaInput? by lazy {
      traitProvider.trait(ExtendedMediaInput)
    }

    public val extendedMediaPlayback: ExtendedMediaPlayback? by lazy {
      traitProvider.trait(ExtendedMediaPlayback)
    }

    public val mediaActivityState: MediaActivityState? by lazy {
      traitProvider.trait(MediaActivityState)
    }

    public val extendedLevelControl: ExtendedLevelControl? by lazy {
      traitProvider.trait(ExtendedLevelControl)
    }

    /**
     * Comparing the properties forces trait lookups on both holders.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (extendedApplicationLauncher != other.extendedApplicationLauncher) return false
      if (extendedMediaInput != other.extendedMediaInput) return false
      if (extendedMediaPlayback != other.extendedMediaPlayback) return false
      if (mediaActivityState != other.mediaActivityState) return false
      if (extendedLevelControl != other.extendedLevelControl) return false
      return true
    }

    public override fun hashCode(): Int {
      // An absent trait counts as 0. With all five traits absent the sum is 0 + 1 + 0 + 0 + 0 = 1.
      var result = extendedApplicationLauncher?.hashCode() ?: 0
      result = result + 1 + (extendedMediaInput?.hashCode() ?: 0)
      result = result + (extendedMediaPlayback?.hashCode() ?: 0)
      result = result + (mediaActivityState?.hashCode() ?: 0)
      result = result + (extendedLevelControl?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String {
      return "GoogleTraits(extendedApplicationLauncher=$extendedApplicationLauncher,extendedMediaInput=$extendedMediaInput,extendedMediaPlayback=$extendedMediaPlayback,mediaActivityState=$mediaActivityState,extendedLevelControl=$extendedLevelControl,)"
    }
  }

  public class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Same lazy, cache-once lookup as the GoogleTraits properties.
     */
    public val mediaPlayback: MediaPlayback? by lazy { traitProvider.trait(MediaPlayback) }

    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (mediaPlayback != other.mediaPlayback) return false
      if (onOff != other.onOff) return false
      if (levelControl != other.levelControl) return false
      return true
    }

    public override fun hashCode(): Int {
      // With all three traits absent the hash is 0 + 1 + 0 = 1, the same value as an empty
      // GoogleTraits.
      var result = mediaPlayback?.hashCode() ?: 0
      result = result + 1 + (onOff?.hashCode() ?: 0)
      result = result + (levelControl?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String {
      return "StandardTraits(mediaPlayback=$mediaPlayback,onOff=$onOff,levelControl=$levelControl,)"
    }
  }

  public companion object :
      DeviceTypeFactory<GoogleAudioVideoReceiverDevice>(AudioVideoReceiverDeviceFactory) {
    public const val IS_UTILITY_TYPE: Boolean = false

    public const val TYPE_ID: String = "home.matter.6006.types.0159"

    /**
     * This text is a qualified type name that differs from the Kotlin class path.
     */
    public override fun toString(): String {
      return "matter.google.type.GoogleAudioVideoReceiverDevice"
    }
  }
}
