/*
 * Models a streaming-stick device as a DeviceType whose traits come from a TraitProvider and are
 * grouped into two holder classes, GoogleTraits and StandardTraits. Each holder captures the
 * provider in lazy delegates, so a trait is looked up only when it is first read, and the result
 * is then cached, including null when the provider has none. The companion object is the factory
 * and holds the type constants. Device equality, hashing and text output all go through the
 * holders, so calling any of them resolves every trait.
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
 * Device type for a Google streaming stick.
 */
public class GoogleStreamingStickDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits,
): DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion object, so all instances share one factory object.
   */
  override val factory: DeviceTypeFactory<GoogleStreamingStickDevice>
    get() = Companion


  /**
   * The companion object is the factory for this device type. A reference to it is also
   * available via [factory].
   */
  public companion object: DeviceTypeFactory<GoogleStreamingStickDevice>(
      GoogleStreamingStickDeviceTypeFactory
  ) {
    public const val IS_UTILITY_TYPE: Boolean = false
    public const val TYPE_ID: String = "home.matter.6006.types.0154"
    /**
     * Gives the factory its own fixed name, separate from the per-instance toString below.
     */
    public override fun toString(): String = "matter.google.type.GoogleStreamingStickDevice"
  }

  /**
   * The base-class check runs before the identity shortcut, so it can reject even the same
   * reference. Comparing the holders calls their equals, which resolves every lazy trait on both
   * sides. Metadata is compared last.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleStreamingStickDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    else return true
  }

  /**
   * Adds 1 to the two holders' hashes. Metadata is left out, but equal devices still hash alike
   * because equals requires equal holders.
   */
  override fun hashCode(): Int {
    return 1 +
        googleTraits.hashCode() +
        standardTraits.hashCode()
  }

  /**
   * Reads all seven traits through the holders, so the first call resolves any that are not yet
   * cached. A trailing comma is kept before each closing parenthesis, as in "levelControl=null,)".
   */
  override fun toString() = buildString {
    append("GoogleStreamingStickDevice(")
    append("metadata=${metadata},")
    append("googleTraits=GoogleTraits(")
    append("extendedApplicationLauncher=${googleTraits.extendedApplicationLauncher},")
    append("extendedMediaPlayback=${googleTraits.extendedMediaPlayback},")
    append("mediaActivityState=${googleTraits.mediaActivityState},")
    append("extendedLevelControl=${googleTraits.extendedLevelControl},")
    append("),")
    append("standardTraits=StandardTraits(")
    append("onOff=${standardTraits.onOff},")
    append("mediaPlayback=${standardTraits.mediaPlayback},")
    append("levelControl=${standardTraits.levelControl},")
    append("),")
    append(")")
  }
  public class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * The lazy block runs at most once per holder instance, and a null result is cached like any
     * other value.
     */
    public val extendedApplicationLauncher: ExtendedApplicationLauncher? by lazy { traitProvider.trait(ExtendedApplicationLauncher) }
    public val extendedMediaPlayback: ExtendedMediaPlayback? by lazy { traitProvider.trait(ExtendedMediaPlayback) }
    public val mediaActivityState: MediaActivityState? by lazy { traitProvider.trait(MediaActivityState) }
    public val extendedLevelControl: ExtendedLevelControl? by lazy { traitProvider.trait(ExtendedLevelControl) }

    /**
     * Uses null-safe != on each trait, so two holders whose traits are all absent compare equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (extendedApplicationLauncher !=
          other.extendedApplicationLauncher) return false
      if (extendedMediaPlayback !=
          other.extendedMediaPlayback) return false
      if (mediaActivityState !=
          other.mediaActivityState) return false
      if (extendedLevelControl !=
          other.extendedLevelControl) return false
      return true
    }

    /**
     * An absent trait counts as 0. For example, a holder with no traits hashes to 1, and one with
     * only a launcher hashing to 5 gives 6.
     */
    public override fun hashCode(): Int  {
      return (extendedApplicationLauncher?.hashCode() ?: 0) + 1 +
        (extendedMediaPlayback?.hashCode() ?: 0) +
        (mediaActivityState?.hashCode() ?: 0) +
        (extendedLevelControl?.hashCode() ?: 0)
    }

    public override fun toString(): String  {
      return buildString {
        append("GoogleTraits(")
        append("extendedApplicationLauncher=${extendedApplicationLauncher},")
        append("extendedMediaPlayback=${extendedMediaPlayback},")
        append("mediaActivityState=${mediaActivityState},")
        append("extendedLevelControl=${extendedLevelControl},")
        append(")")
      }
    }
  }

  /**
   * Follows the same lazy pattern as GoogleTraits, over the three standard Matter traits.
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }
    public val mediaPlayback: MediaPlayback? by lazy { traitProvider.trait(MediaPlayback) }
    public val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (onOff !=
          other.onOff) return false
      if (mediaPlayback !=
          other.mediaPlayback) return false
      if (levelControl !=
          other.levelControl) return false
      return true
    }

    /**
     * An absent trait counts as 0. With no traits the hash is 1. The sum ignores order, so
     * swapping two traits' hash values leaves the result unchanged.
     */
    public override fun hashCode(): Int  {
      return (onOff?.hashCode() ?: 0) + 1 +
        (mediaPlayback?.hashCode() ?: 0) +
        (levelControl?.hashCode() ?: 0)
    }

    public override fun toString(): String  {
      return buildString {
        append("StandardTraits(")
        append("onOff=${onOff},")
        append("mediaPlayback=${mediaPlayback},")
        append("levelControl=${levelControl},")
        append(")")
      }
    }
  }
}
