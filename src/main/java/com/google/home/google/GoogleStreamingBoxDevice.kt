/*
 * Models a streaming-box device as a DeviceType, splitting its capabilities between GoogleTraits,
 * which holds six traits, and StandardTraits, which holds four standard ones. Every trait is
 * looked up from the TraitProvider lazily on first read and then kept. The device's equals,
 * hashCode and toString read both holders, and the holders in turn read all their traits, so any
 * of these calls resolves all ten lookups. The companion object serves as the factory and carries
 * the type identifier and the utility flag.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.Channel
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.MediaPlayback
import com.google.home.matter.standard.OnOff

public class GoogleStreamingBoxDevice(
  public override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion object, the same DeviceTypeFactory instance for every streaming box.
   */
  public override val factory: DeviceTypeFactory<GoogleStreamingBoxDevice> =
      GoogleStreamingBoxDevice
  /**
   * Base-class equality gates the check, then comes the identity shortcut, then each trait holder,
   * then metadata; the first mismatch returns false.
   */
  public override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleStreamingBoxDevice) return false
    if (this.googleTraits != other.googleTraits) {
      return false
    }
    if (this.standardTraits != other.standardTraits) {
      return false
    }
    if (other.metadata != this.metadata) return false
    return true
  }

  /**
   * Sums the holder hashes on top of 1 without metadata, which stays consistent with equals since
   * equal devices have equal holders. Int addition wraps on overflow rather than failing.
   */
  public override fun hashCode(): Int {
    var acc: Int = 1
    acc += googleTraits.hashCode()
    acc += standardTraits.hashCode()
    return acc
  }

  /**
   * The holders' own toString output is followed by a parenthesised repeat of each trait, so each
   * trait value is printed twice in the result.
   */
  override fun toString(): String {
    var result = ""
    result += "GoogleStreamingBoxDevice(metadata=$metadata"
    result += ",googleTraits=$googleTraits"
    result += "(extendedApplicationLauncher=${googleTraits.extendedApplicationLauncher}"
    result += ",extendedChannel=${googleTraits.extendedChannel}"
    result += ",extendedMediaInput=${googleTraits.extendedMediaInput}"
    result += ",extendedMediaPlayback=${googleTraits.extendedMediaPlayback}"
    result += ",mediaActivityState=${googleTraits.mediaActivityState}"
    result += ",extendedLevelControl=${googleTraits.extendedLevelControl}"
    result += ",)"
    result += ",standardTraits=$standardTraits"
    result += "(onOff=${standardTraits.onOff}"
    result += ",channel=${standardTraits.channel}"
    result += ",mediaPlayback=${standardTraits.mediaPlayback}"
    result += ",levelControl=${standardTraits.levelControl}"
    result += ",)"
    result += ",)"
    return result;
  }

  /**
   * The TraitProvider is kept only inside the lazy initialisers below; the holder has no other
   * state.
   */
  public class GoogleTraits(
    traitProvider: TraitProvider,
  ) {
    /**
     * Looked up once on first access, and the result, including null when the provider returns
     * none, is kept for later reads.
     */
    public val extendedApplicationLauncher: ExtendedApplicationLauncher? by
        lazy { traitProvider.trait(ExtendedApplicationLauncher) }

    public val extendedChannel: ExtendedChannel? by
        lazy { traitProvider.trait(ExtendedChannel) }

    public val extendedMediaInput: ExtendedMediaInput? by
        lazy { traitProvider.trait(ExtendedMediaInput) }

    public val extendedMediaPlayback: ExtendedMediaPlayback? by
        lazy { traitProvider.trait(ExtendedMediaPlayback) }

    public val mediaActivityState: MediaActivityState? by
        lazy { traitProvider.trait(MediaActivityState) }

    public val extendedLevelControl: ExtendedLevelControl? by
        lazy { traitProvider.trait(ExtendedLevelControl) }

    /**
     * Compares traits in declaration order, reading each lazy property on both sides, so comparing
     * two holders resolves every trait of both.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (this.extendedApplicationLauncher != other.extendedApplicationLauncher) {
        return false
      }
      if (this.extendedChannel != other.extendedChannel) {
        return false
      }
      if (this.extendedMediaInput != other.extendedMediaInput) {
        return false
      }
      if (this.extendedMediaPlayback != other.extendedMediaPlayback) {
        return false
      }
      if (this.mediaActivityState != other.mediaActivityState) {
        return false
      }
      if (this.extendedLevelControl != other.extendedLevelControl) {
        return false
      }
      return true
    }

    /**
     * A null trait adds 0, so a holder with none of the six traits hashes to 1, and one whose only
     * present trait hashes to 5 gives 6.
     */
    public override fun hashCode(): Int {
      var acc: Int = 1
      acc += extendedApplicationLauncher?.hashCode() ?: 0
      acc += extendedChannel?.hashCode() ?: 0
      acc += extendedMediaInput?.hashCode() ?: 0
      acc += extendedMediaPlayback?.hashCode() ?: 0
      acc += mediaActivityState?.hashCode() ?: 0
      acc += extendedLevelControl?.hashCode() ?: 0
      return acc
    }

    override fun toString(): String {
      var result = ""
      result += "GoogleTraits(extendedApplicationLauncher=$extendedApplicationLauncher"
      result += ",extendedChannel=$extendedChannel"
      result += ",extendedMediaInput=$extendedMediaInput"
      result += ",extendedMediaPlayback=$extendedMediaPlayback"
      result += ",mediaActivityState=$mediaActivityState"
      result += ",extendedLevelControl=$extendedLevelControl"
      result += ",)"
      return result;
    }
  }

  public class StandardTraits(
    traitProvider: TraitProvider,
  ) {
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val channel: Channel? by lazy { traitProvider.trait(Channel) }

    public val mediaPlayback: MediaPlayback? by lazy { traitProvider.trait(MediaPlayback) }

    public val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (this.onOff != other.onOff) {
        return false
      }
      if (this.channel != other.channel) {
        return false
      }
      if (this.mediaPlayback != other.mediaPlayback) {
        return false
      }
      if (this.levelControl != other.levelControl) {
        return false
      }
      return true
    }

    /**
     * Same scheme as the other holder: 1 plus each present trait's hash, with absent traits adding
     * 0.
     */
    public override fun hashCode(): Int {
      var acc: Int = 1
      acc += onOff?.hashCode() ?: 0
      acc += channel?.hashCode() ?: 0
      acc += mediaPlayback?.hashCode() ?: 0
      acc += levelControl?.hashCode() ?: 0
      return acc
    }

    override fun toString(): String {
      var result = ""
      result += "StandardTraits(onOff=$onOff"
      result += ",channel=$channel"
      result += ",mediaPlayback=$mediaPlayback"
      result += ",levelControl=$levelControl"
      result += ",)"
      return result;
    }
  }

  public companion object :
      DeviceTypeFactory<GoogleStreamingBoxDevice>(GoogleStreamingBoxDeviceTypeFactory) {
    /**
     * Compile-time constants, so callers can read them through the class name without creating a
     * device.
     */
    public const val IS_UTILITY_TYPE: Boolean = false

    public const val TYPE_ID: String = "home.matter.6006.types.0152"

    public override fun toString(): String = "matter.google.type.GoogleStreamingBoxDevice"
  }
}
