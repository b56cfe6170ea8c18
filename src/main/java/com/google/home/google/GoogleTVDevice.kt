/*
 * Models a TV as a DeviceType that carries two holders of optional traits, one for the
 * google-package traits and one for the Matter standard traits, each looked up lazily through the
 * TraitProvider it was built with. Equality, hashing and the string form all read through both
 * holders, so calling any of them resolves every trait. The companion object acts as the factory
 * and carries the type id and the string name of this type.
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

/**
 * Google TV device type with its Google and standard traits.
 */
public class GoogleTVDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance reports the companion object, which also holds TYPE_ID and IS_UTILITY_TYPE, as
   * its factory.
   */
  override val factory: DeviceTypeFactory<GoogleTVDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // DeviceType's own equality runs ahead of the identity shortcut, so even the same reference
    // must pass the base check before both holders and metadata are compared.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleTVDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) {
      return false
    }

    return true
  }

  /**
   * Metadata is left out of the sum, which still gives equal devices equal hashes because equals
   * only adds conditions.
   */
  override fun hashCode(): Int {
    var result = 1
    result += googleTraits.hashCode()
    result += standardTraits.hashCode()
    return result
  }

  override fun toString(): String {
    // Each trait field is listed here by hand instead of calling the holders' toString, so a trait
    // added to a holder must be added here too.
    return "GoogleTVDevice(metadata=$metadata,googleTraits=GoogleTraits(extendedApplicationLauncher=" +
        "${googleTraits.extendedApplicationLauncher}," +
        "extendedChannel=${googleTraits.extendedChannel}," +
        "extendedMediaInput=${googleTraits.extendedMediaInput}," +
        "extendedMediaPlayback=${googleTraits.extendedMediaPlayback}," +
        "mediaActivityState=${googleTraits.mediaActivityState}," +
        "extendedLevelControl=${googleTraits.extendedLevelControl}," +
        ")," +
        "standardTraits=StandardTraits(channel=${standardTraits.channel}," +
        "mediaPlayback=${standardTraits.mediaPlayback}," +
        "onOff=${standardTraits.onOff}," +
        "levelControl=${standardTraits.levelControl}," +
        "),)"
  }

  /**
   * Each property calls traitProvider.trait once, on first read, and keeps the result; it stays
   * null when the provider returns no trait.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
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
     * Each of the six traits is compared in turn, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (extendedApplicationLauncher != other.extendedApplicationLauncher) return false
      if (extendedChannel != other.extendedChannel) return false
      if (extendedMediaInput != other.extendedMediaInput) return false
      if (extendedMediaPlayback != other.extendedMediaPlayback) return false
      if (mediaActivityState != other.mediaActivityState) return false
      if (extendedLevelControl != other.extendedLevelControl) return false
      return true
    }

    /**
     * A null trait adds 0 through Kotlin's nullable hashCode, so all six null gives 1, and one
     * trait hashing to 5 with the rest null gives 6; as a plain sum, the total is the same
     * whichever trait holds which hash.
     */
    override fun hashCode(): Int {
      var result = 1
      result += extendedApplicationLauncher.hashCode()
      result += extendedChannel.hashCode()
      result += extendedMediaInput.hashCode()
      result += extendedMediaPlayback.hashCode()
      result += mediaActivityState.hashCode()
      result += extendedLevelControl.hashCode()
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(extendedApplicationLauncher=${extendedApplicationLauncher},extendedChannel=${extendedChannel},extendedMediaInput=${extendedMediaInput},extendedMediaPlayback=${extendedMediaPlayback},mediaActivityState=${mediaActivityState},extendedLevelControl=${extendedLevelControl},)"
    }
  }

  /**
   * Looks up the Matter standard traits lazily, the same way GoogleTraits does.
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    public val channel: Channel? by lazy { traitProvider.trait(Channel) }
    public val mediaPlayback: MediaPlayback? by lazy { traitProvider.trait(MediaPlayback) }
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }
    public val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (channel != other.channel) return false
      if (mediaPlayback != other.mediaPlayback) return false
      if (onOff != other.onOff) return false
      if (levelControl != other.levelControl) return false
      return true
    }

    /**
     * Uses the same sum as GoogleTraits.hashCode over four traits, so a holder with no traits
     * hashes to 1.
     */
    override fun hashCode(): Int {
      var result = 1
      result += channel.hashCode()
      result += mediaPlayback.hashCode()
      result += onOff.hashCode()
      result += levelControl.hashCode()
      return result
    }

    override fun toString(): String {
      return "StandardTraits(channel=${channel},mediaPlayback=${mediaPlayback},onOff=${onOff},levelControl=${levelControl},)"
    }
  }

  /**
   * The factory is built around GoogleTvDeviceFactory.
   */
  public companion object : DeviceTypeFactory<GoogleTVDevice>(GoogleTvDeviceFactory) {
    public const val IS_UTILITY_TYPE: Boolean = false
    public const val TYPE_ID: String = "home.matter.6006.types.0155"

    override fun toString(): String {
      return "matter.google.type.GoogleTVDevice"
    }
  }
}
