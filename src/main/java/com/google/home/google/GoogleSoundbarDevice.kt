/*
 * Models a soundbar as a DeviceType that holds two ready-made groups of trait accessors,
 * GoogleTraits and StandardTraits, next to its metadata. Each group looks up its traits from a
 * TraitProvider on first read and keeps the result, so a trait the provider lacks stays null.
 * Equality first requires DeviceType's own check, then compares both groups and the metadata.
 * Hashing uses only the groups. The companion object serves as the factory and holds the type id
 * and utility flag.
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

public class GoogleSoundbarDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Points back to the companion object, so code holding only an instance can reach the factory
   * that describes its type.
   */
  override val factory: DeviceTypeFactory<GoogleSoundbarDevice> = GoogleSoundbarDevice

  /**
   * Reads every trait property of both groups, so printing a device triggers any trait lookups not
   * yet done.
   */
  override fun toString(): String =
    "GoogleSoundbarDevice(metadata=$metadata," +
      "googleTraits=GoogleTraits(" +
      "extendedApplicationLauncher=${googleTraits.extendedApplicationLauncher}," +
      "extendedMediaInput=${googleTraits.extendedMediaInput}," +
      "extendedMediaPlayback=${googleTraits.extendedMediaPlayback}," +
      "mediaActivityState=${googleTraits.mediaActivityState}," +
      "extendedLevelControl=${googleTraits.extendedLevelControl}," +
      ")," +
      "standardTraits=StandardTraits(" +
      "onOff=${standardTraits.onOff}," +
      "mediaPlayback=${standardTraits.mediaPlayback}," +
      "levelControl=${standardTraits.levelControl}," +
      ")," +
      ")"

  override fun equals(other: Any?): Boolean {
    // The superclass check runs before the identity shortcut, so an instance equals even itself
    // only when DeviceType.equals agrees.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleSoundbarDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  /**
   * Metadata is left out, which still matches equals because equal devices have equal groups. Int
   * addition wraps on overflow rather than failing.
   */
  override fun hashCode(): Int = googleTraits.hashCode() + 1 + standardTraits.hashCode()

  /**
   * Only code in the same module can build this group, and its constructor argument is captured
   * only by the lazy initializers.
   */
  public class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    // Kotlin's lazy runs the lookup once, under its default synchronized mode, and then returns
    // that value, including null, on later reads.
    public val extendedApplicationLauncher: ExtendedApplicationLauncher? by
      lazy { traitProvider.trait(ExtendedApplicationLauncher) }

    public val extendedMediaInput: ExtendedMediaInput? by lazy { traitProvider.trait(ExtendedMediaInput) }

    public val extendedMediaPlayback: ExtendedMediaPlayback? by lazy { traitProvider.trait(ExtendedMediaPlayback) }

    public val mediaActivityState: MediaActivityState? by lazy { traitProvider.trait(MediaActivityState) }

    public val extendedLevelControl: ExtendedLevelControl? by lazy { traitProvider.trait(ExtendedLevelControl) }

    override fun toString(): String =
      "GoogleTraits(" +
        "extendedApplicationLauncher=$extendedApplicationLauncher," +
        "extendedMediaInput=$extendedMediaInput," +
        "extendedMediaPlayback=$extendedMediaPlayback," +
        "mediaActivityState=$mediaActivityState," +
        "extendedLevelControl=$extendedLevelControl," +
        ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (extendedApplicationLauncher != other.extendedApplicationLauncher) return false
      if (extendedMediaInput != other.extendedMediaInput) return false
      if (extendedMediaPlayback != other.extendedMediaPlayback) return false
      if (mediaActivityState != other.mediaActivityState) return false
      if (extendedLevelControl != other.extendedLevelControl) return false
      return true
    }

    // Calling hashCode on a null trait yields 0, so absent traits add nothing. The sum does not
    // depend on field order, so swapping two values gives the same hash. Computing it resolves all
    // five traits.
    override fun hashCode(): Int {
      var result = extendedApplicationLauncher.hashCode() + 1
      result += extendedMediaInput.hashCode()
      result += extendedMediaPlayback.hashCode()
      result += mediaActivityState.hashCode()
      result += extendedLevelControl.hashCode()
      return result
    }
  }

  /**
   * Holds the standard traits, resolved on first access from the same kind of provider and cached
   * like GoogleTraits.
   */
  public class StandardTraits internal constructor(traitProvider: TraitProvider) {
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val mediaPlayback: MediaPlayback? by lazy { traitProvider.trait(MediaPlayback) }

    public val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }

    override fun toString(): String =
      "StandardTraits(" + "onOff=$onOff," + "mediaPlayback=$mediaPlayback," + "levelControl=$levelControl," + ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (onOff != other.onOff) return false
      if (mediaPlayback != other.mediaPlayback) return false
      if (levelControl != other.levelControl) return false
      return true
    }

    /**
     * Starts from 1 plus the first hash and then adds the rest, the same scheme GoogleTraits uses.
     */
    override fun hashCode(): Int {
      var result = onOff.hashCode() + 1
      result += mediaPlayback.hashCode()
      result += levelControl.hashCode()
      return result
    }
  }

  /**
   * The descriptor passed to DeviceTypeFactory is what ties this factory to the soundbar type.
   */
  public companion object : DeviceTypeFactory<GoogleSoundbarDevice>(SoundbarDeviceType) {
    /**
     * False, so this type is not marked as a utility type.
     */
    public const val IS_UTILITY_TYPE: Boolean = false

    /**
     * Fixed identifier string for this device type, compared as an opaque value.
     */
    public const val TYPE_ID: String = "home.matter.6006.types.0151"

    override fun toString(): String = "matter.google.type.GoogleSoundbarDevice"
  }
}
