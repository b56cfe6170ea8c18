/*
 * Describes a video remote control device as a set of six optional Google traits, on top of
 * DeviceType with its providers for traits, events and parts. GoogleTraits receives the same trait
 * provider and resolves each trait lazily. The companion object is the DeviceTypeFactory that
 * factory returns, and it also carries the type id and the utility flag. Device equality and
 * hashing fold in GoogleTraits, which in turn compares the resolved traits themselves.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedApplicationLauncher
import com.google.home.google.ExtendedChannel
import com.google.home.google.ExtendedLevelControl
import com.google.home.google.ExtendedMediaInput
import com.google.home.google.ExtendedMediaPlayback
import com.google.home.google.MediaActivityState

/** The Matter device type VideoRemoteControl (002a): the Google traits it holds. */
public class VideoRemoteControlDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: VideoRemoteControlDevice.GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Points every instance at the shared companion, so all devices of this type report one factory
   * along with its TYPE_ID and IS_UTILITY_TYPE.
   */
  override val factory: DeviceTypeFactory<VideoRemoteControlDevice> = Companion

  override val metadata: Metadata = metadata

  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val extendedChannel: ExtendedChannel? by lazy { traitProvider.trait(ExtendedChannel) }

    public val extendedApplicationLauncher: ExtendedApplicationLauncher? by lazy { traitProvider.trait(ExtendedApplicationLauncher) }

    public val extendedLevelControl: ExtendedLevelControl? by lazy { traitProvider.trait(ExtendedLevelControl) }

    public val extendedMediaPlayback: ExtendedMediaPlayback? by lazy { traitProvider.trait(ExtendedMediaPlayback) }

    public val extendedMediaInput: ExtendedMediaInput? by lazy { traitProvider.trait(ExtendedMediaInput) }

    public val mediaActivityState: MediaActivityState? by lazy { traitProvider.trait(MediaActivityState) }

    /**
     * Reading each property here resolves any trait not yet looked up, so one comparison can
     * trigger up to twelve provider lookups. A trait absent on both sides counts as equal.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      extendedChannel != other.extendedChannel -> false
      extendedApplicationLauncher != other.extendedApplicationLauncher -> false
      extendedLevelControl != other.extendedLevelControl -> false
      extendedMediaPlayback != other.extendedMediaPlayback -> false
      extendedMediaInput != other.extendedMediaInput -> false
      mediaActivityState != other.mediaActivityState -> false
      else -> true
    }

    /**
     * Sums the trait hashes, counting an absent trait as zero, so a holder with all six traits
     * absent hashes to 1. Like equals, it forces every lazy lookup.
     */
    override fun hashCode(): Int = 1 + (extendedChannel?.hashCode() ?: 0) + (extendedApplicationLauncher?.hashCode() ?: 0) + (extendedLevelControl?.hashCode() ?: 0) + (extendedMediaPlayback?.hashCode() ?: 0) + (extendedMediaInput?.hashCode() ?: 0) + (mediaActivityState?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(extendedChannel=$extendedChannel,extendedApplicationLauncher=$extendedApplicationLauncher,extendedLevelControl=$extendedLevelControl,extendedMediaPlayback=$extendedMediaPlayback,extendedMediaInput=$extendedMediaInput,mediaActivityState=$mediaActivityState,)"
  }

  /**
   * DeviceType's own equality must hold first, and then the trait holders are compared. Metadata
   * is not compared in this method.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is VideoRemoteControlDevice -> false
    googleTraits != other.googleTraits -> false
    else -> true
  }

  /**
   * With every trait absent, googleTraits hashes to 1, so the device hashes to 1 + 1 = 2.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode()

  override fun toString(): String =
    "VideoRemoteControlDevice(metadata=$metadata,googleTraits=$googleTraits)"

  public companion object : DeviceTypeFactory<VideoRemoteControlDevice>(VideoRemoteControlDeviceFactory) {
    /**
     * Identifier string for this device type; its last segment is the 002a device type number from
     * the class comment.
     */
    public const val TYPE_ID: String = "home.matter.0000.types.002a"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.VideoRemoteControlDevice"
  }
}
