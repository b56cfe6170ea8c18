/*
 * Models a Matter BasicVideoPlayer device as a DeviceType whose optional standard traits are
 * resolved through a TraitProvider. StandardTraits looks each trait up lazily and bases its
 * equality, hash and text on the resolved traits. The device compares equal only when the base
 * class agrees and the two StandardTraits match. The companion object is the shared factory, built
 * on BasicVideoPlayerDeviceFactory, and carries the type id string.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** The Matter device type BasicVideoPlayer (0028): its standard traits. */
public class BasicVideoPlayerDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: BasicVideoPlayerDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion object, so every instance reports the same factory.
   */
  override val factory: DeviceTypeFactory<BasicVideoPlayerDevice> = Companion

  override val metadata: Metadata = metadata

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val mediaPlayback: MediaPlayback? by lazy { traitProvider.trait(MediaPlayback) }

    public val keypadInput: KeypadInput? by lazy { traitProvider.trait(KeypadInput) }

    public val messages: Messages? by lazy { traitProvider.trait(Messages) }

    public val wakeOnLan: WakeOnLan? by lazy { traitProvider.trait(WakeOnLan) }

    public val channel: Channel? by lazy { traitProvider.trait(Channel) }

    public val targetNavigator: TargetNavigator? by lazy { traitProvider.trait(TargetNavigator) }

    public val mediaInput: MediaInput? by lazy { traitProvider.trait(MediaInput) }

    public val lowPower: LowPower? by lazy { traitProvider.trait(LowPower) }

    public val audioOutput: AudioOutput? by lazy { traitProvider.trait(AudioOutput) }

    /**
     * Reading each property here forces the lookup of all ten traits on both objects. A trait
     * missing on both sides counts as a match, so two devices lacking the same traits compare
     * equal.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      onOff != other.onOff -> false
      mediaPlayback != other.mediaPlayback -> false
      keypadInput != other.keypadInput -> false
      messages != other.messages -> false
      wakeOnLan != other.wakeOnLan -> false
      channel != other.channel -> false
      targetNavigator != other.targetNavigator -> false
      mediaInput != other.mediaInput -> false
      lowPower != other.lowPower -> false
      audioOutput != other.audioOutput -> false
      else -> true
    }

    /**
     * Hash is 1 plus the sum of the trait hashes, with a missing trait adding 0, so objects that
     * are equal under equals get equal sums. With every trait missing the result is 1.
     */
    override fun hashCode(): Int = 1 + (onOff?.hashCode() ?: 0) + (mediaPlayback?.hashCode() ?: 0) + (keypadInput?.hashCode() ?: 0) + (messages?.hashCode() ?: 0) + (wakeOnLan?.hashCode() ?: 0) + (channel?.hashCode() ?: 0) + (targetNavigator?.hashCode() ?: 0) + (mediaInput?.hashCode() ?: 0) + (lowPower?.hashCode() ?: 0) + (audioOutput?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(onOff=$onOff,mediaPlayback=$mediaPlayback,keypadInput=$keypadInput,messages=$messages,wakeOnLan=$wakeOnLan,channel=$channel,targetNavigator=$targetNavigator,mediaInput=$mediaInput,lowPower=$lowPower,audioOutput=$audioOutput,)"
  }

  override fun equals(other: Any?): Boolean = when {
    // The base class check runs before the identity shortcut, so an identical reference still goes
    // through super.equals first.
    !super.equals(other) -> false
    this === other -> true
    other !is BasicVideoPlayerDevice -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Metadata is left out of the hash; equal devices must have equal standardTraits, so this stays
   * consistent with equals.
   */
  override fun hashCode(): Int = 1 + standardTraits.hashCode()

  override fun toString(): String =
    "BasicVideoPlayerDevice(metadata=$metadata,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<BasicVideoPlayerDevice>(BasicVideoPlayerDeviceFactory) {
    /**
     * Identifier string for this device type; the trailing 0028 matches the type number in the
     * class comment.
     */
    public const val TYPE_ID: String = "home.matter.0000.types.0028"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.BasicVideoPlayerDevice"
  }
}
