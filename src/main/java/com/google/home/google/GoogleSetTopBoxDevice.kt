/*
 * Models a set-top box as a DeviceType whose capabilities are reached through two trait groups.
 * One group holds the extended traits declared in this package and the other holds standard Matter
 * traits. Each group fetches a trait from its TraitProvider only on first read and yields null
 * when the provider has none. The companion object is the type's factory and also holds its
 * constants. Equality, hashing and text all read through both groups, so they force every trait
 * lookup.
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

class GoogleSetTopBoxDevice(override val metadata: DeviceType.Metadata, traitProvider: TraitProvider, eventProvider: HasEvents, partsProvider: HasParts, val googleTraits: GoogleTraits, val standardTraits: StandardTraits) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * The companion is this type's DeviceTypeFactory, built on SetTopBoxDeviceType, so the bare
   * class name works wherever a factory is expected; factory below returns it.
   */
  companion object : DeviceTypeFactory<GoogleSetTopBoxDevice>(SetTopBoxDeviceType) {
    override fun toString(): String = "matter.google.type.GoogleSetTopBoxDevice"

    /**
     * Compile-time constants, readable as GoogleSetTopBoxDevice.TYPE_ID without an instance.
     */
    const val TYPE_ID: String = "home.matter.6006.types.015a"
    const val IS_UTILITY_TYPE: Boolean = false
  }

  override val factory: DeviceTypeFactory<GoogleSetTopBoxDevice> = GoogleSetTopBoxDevice

  /**
   * The base DeviceType check runs first, then the type check, then both trait groups and metadata
   * must match; comparing the groups reads every lazy trait on both devices, so a first equals
   * call can trigger provider lookups.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleSetTopBoxDevice) {
      return false
    }
    val device = other
    if (googleTraits != device.googleTraits) {
      return false
    }
    if (standardTraits != device.standardTraits) {
      return false
    }
    if (device.metadata != metadata) {
      return false
    }
    return true
  }

  /**
   * Sums the two group hashes plus 1 and leaves metadata out; devices equal under equals still
   * hash alike because their groups match. With every trait absent, each group hashes to 1, so the
   * device hashes to 1 + 1 + 1 = 3; Int addition wraps on overflow.
   */
  override fun hashCode(): Int {
    var result = googleTraits.hashCode() + 1 + standardTraits.hashCode()
    return result
  }

  /**
   * Builds the nested text from the group fields directly rather than from the groups' own
   * toString, so a field added to a group must be added here too.
   */
  override fun toString(): String {
    return "GoogleSetTopBoxDevice(metadata=${metadata},googleTraits=GoogleTraits(extendedApplicationLauncher=${googleTraits.extendedApplicationLauncher},extendedChannel=${googleTraits.extendedChannel},extendedMediaPlayback=${googleTraits.extendedMediaPlayback},mediaActivityState=${googleTraits.mediaActivityState},extendedLevelControl=${googleTraits.extendedLevelControl},),standardTraits=StandardTraits(channel=${standardTraits.channel},onOff=${standardTraits.onOff},mediaPlayback=${standardTraits.mediaPlayback},levelControl=${standardTraits.levelControl},),)"
  }

  /**
   * Extended traits, each resolved once through traitProvider on first read; Kotlin's synchronized
   * lazy delegate then caches the result, null included.
   */
  class GoogleTraits(traitProvider: TraitProvider) {
    val extendedApplicationLauncher: ExtendedApplicationLauncher? by lazy { traitProvider.trait(ExtendedApplicationLauncher) }

    val extendedChannel: ExtendedChannel? by lazy { traitProvider.trait(ExtendedChannel) }

    val extendedMediaPlayback: ExtendedMediaPlayback? by lazy { traitProvider.trait(ExtendedMediaPlayback) }

    val mediaActivityState: MediaActivityState? by lazy { traitProvider.trait(MediaActivityState) }

    val extendedLevelControl: ExtendedLevelControl? by lazy { traitProvider.trait(ExtendedLevelControl) }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GoogleTraits) {
        return false
      }
      if (extendedApplicationLauncher != other.extendedApplicationLauncher) {
        return false
      }
      if (extendedChannel != other.extendedChannel) {
        return false
      }
      if (extendedMediaPlayback != other.extendedMediaPlayback) {
        return false
      }
      if (mediaActivityState != other.mediaActivityState) {
        return false
      }
      if (extendedLevelControl != other.extendedLevelControl) {
        return false
      }
      return true
    }

    /**
     * An absent trait adds 0 through Kotlin's nullable hashCode, so with all five missing the sum
     * is 1.
     */
    override fun hashCode(): Int {
      var result = extendedApplicationLauncher.hashCode() + extendedChannel.hashCode() + 1 + extendedMediaPlayback.hashCode() + mediaActivityState.hashCode() + extendedLevelControl.hashCode()
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(extendedApplicationLauncher=${extendedApplicationLauncher},extendedChannel=${extendedChannel},extendedMediaPlayback=${extendedMediaPlayback},mediaActivityState=${mediaActivityState},extendedLevelControl=${extendedLevelControl},)"
    }
  }

  /**
   * Standard Matter traits, fetched and cached lazily in the same way as GoogleTraits.
   */
  class StandardTraits(traitProvider: TraitProvider) {
    val channel: Channel? by lazy { traitProvider.trait(Channel) }

    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    val mediaPlayback: MediaPlayback? by lazy { traitProvider.trait(MediaPlayback) }

    val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is StandardTraits) {
        return false
      }
      if (channel != other.channel) {
        return false
      }
      if (onOff != other.onOff) {
        return false
      }
      if (mediaPlayback != other.mediaPlayback) {
        return false
      }
      if (levelControl != other.levelControl) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = channel.hashCode() + onOff.hashCode() + 1 + mediaPlayback.hashCode() + levelControl.hashCode()
      return result
    }

    override fun toString(): String {
      return "StandardTraits(channel=${channel},onOff=${onOff},mediaPlayback=${mediaPlayback},levelControl=${levelControl},)"
    }
  }
}
