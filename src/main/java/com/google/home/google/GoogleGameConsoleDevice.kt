/*
 * Models a game-console-style device type as metadata plus two groups of optional traits: one
 * holds five extended and media traits, the other holds on/off, media playback and level control.
 * Each trait is looked up through the TraitProvider passed to its group only on first read, then
 * cached, so equals, hashCode and toString can set off those lookups. Equality runs the base
 * DeviceType check, then compares both groups and the metadata. Hashing sums only the group
 * hashes. The companion object serves as the shared factory and carries the type constants.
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

public class GoogleGameConsoleDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion object, so every instance reports the same factory.
   */
  override val factory: DeviceTypeFactory<GoogleGameConsoleDevice> = GoogleGameConsoleDevice
  override fun equals(other: Any?): Boolean {
    // The base check is consulted before the identity test, so its answer decides even when other
    // is this same object.
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleGameConsoleDevice) {
      return false
    }
    // Group comparison comes before metadata. It reads every trait on both devices, so any lookups
    // not yet made happen here.
    if (googleTraits != other.googleTraits) {
      return false
    }
    if (standardTraits != other.standardTraits) {
      return false
    }
    if (other.metadata != metadata) {
      return false
    }
    return true
  }
  /**
   * Starts at 1 and adds each group hash, wrapping on Int overflow. Because metadata is skipped,
   * two devices that differ only in metadata get the same hash, which equals still tells apart.
   */
  override fun hashCode(): Int {
    var __result = 1
    __result = __result + googleTraits.hashCode()
    __result = __result + standardTraits.hashCode()
    return __result
  }
  /**
   * Writes the five googleTraits entries and then the three standardTraits entries, reading each
   * lazy trait. Each list ends with a comma before its closing parenthesis.
   */
  override fun toString(): String = StringBuilder()
    .append("GoogleGameConsoleDevice(metadata=").append(metadata)
    .append(",googleTraits=").append("GoogleTraits")
    .append("(extendedApplicationLauncher=").append(googleTraits.extendedApplicationLauncher)
    .append(",extendedMediaInput=").append(googleTraits.extendedMediaInput)
    .append(",extendedMediaPlayback=").append(googleTraits.extendedMediaPlayback)
    .append(",mediaActivityState=").append(googleTraits.mediaActivityState)
    .append(",extendedLevelControl=").append(googleTraits.extendedLevelControl)
    .append(",),standardTraits=").append("StandardTraits")
    .append("(onOff=").append(standardTraits.onOff)
    .append(",mediaPlayback=").append(standardTraits.mediaPlayback)
    .append(",levelControl=").append(standardTraits.levelControl)
    .append(",),)")
    .toString()
  /**
   * Every property resolves its trait through traitProvider the first time it is read and caches
   * the outcome, including a null for an absent trait.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
    public val extendedApplicationLauncher: ExtendedApplicationLauncher?
      by lazy { traitProvider.trait(ExtendedApplicationLauncher) }
    public val extendedMediaInput: ExtendedMediaInput?
      by lazy { traitProvider.trait(ExtendedMediaInput) }
    public val extendedMediaPlayback: ExtendedMediaPlayback?
      by lazy { traitProvider.trait(ExtendedMediaPlayback) }
    public val mediaActivityState: MediaActivityState?
      by lazy { traitProvider.trait(MediaActivityState) }
    public val extendedLevelControl: ExtendedLevelControl?
      by lazy { traitProvider.trait(ExtendedLevelControl) }
    // Two groups are equal only if all five traits match pairwise, with two nulls counting as a
    // match. The comparison stops at the first difference.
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
      if (extendedMediaInput != other.extendedMediaInput) {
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
    override fun hashCode(): Int {
      var __result = 1
      // Null traits contribute 0, so a group with none of its five traits hashes to 1. A group
      // whose trait hashes are 2 and 3 with the rest absent hashes to 6.
      __result = __result + (extendedApplicationLauncher?.hashCode() ?: 0)
      __result = __result + (extendedMediaInput?.hashCode() ?: 0)
      __result = __result + (extendedMediaPlayback?.hashCode() ?: 0)
      __result = __result + (mediaActivityState?.hashCode() ?: 0)
      __result = __result + (extendedLevelControl?.hashCode() ?: 0)
      return __result
    }
    // When every trait is absent, each of the five entries prints as name=null followed by a
    // comma.
    override fun toString(): String = StringBuilder()
      .append("GoogleTraits(")
      .append("extendedApplicationLauncher=").append(extendedApplicationLauncher).append(",")
      .append("extendedMediaInput=").append(extendedMediaInput).append(",")
      .append("extendedMediaPlayback=").append(extendedMediaPlayback).append(",")
      .append("mediaActivityState=").append(mediaActivityState).append(",")
      .append("extendedLevelControl=").append(extendedLevelControl).append(",")
      .append(")")
      .toString()
  }
  /**
   * Caches each of the three traits on first read from traitProvider, with null kept when the
   * provider has none.
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    public val onOff: OnOff?
      by lazy { traitProvider.trait(OnOff) }
    public val mediaPlayback: MediaPlayback?
      by lazy { traitProvider.trait(MediaPlayback) }
    public val levelControl: LevelControl?
      by lazy { traitProvider.trait(LevelControl) }
    /**
     * Checks onOff, then mediaPlayback, then levelControl, returning false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is StandardTraits) {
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
      var __result = 1
      __result = __result + (onOff?.hashCode() ?: 0)
      __result = __result + (mediaPlayback?.hashCode() ?: 0)
      __result = __result + (levelControl?.hashCode() ?: 0)
      return __result
    }
    /**
     * An empty group prints as StandardTraits(onOff=null,mediaPlayback=null,levelControl=null,).
     */
    override fun toString(): String = StringBuilder()
      .append("StandardTraits(")
      .append("onOff=").append(onOff).append(",")
      .append("mediaPlayback=").append(mediaPlayback).append(",")
      .append("levelControl=").append(levelControl).append(",")
      .append(")")
      .toString()
  }
  /**
   * Hands GoogleGameConsoleDeviceFactory to the DeviceTypeFactory base and is what factory returns
   * on each instance.
   */
  public companion object : DeviceTypeFactory<GoogleGameConsoleDevice>(GoogleGameConsoleDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.011c"
    public const val IS_UTILITY_TYPE: Boolean = false
    /**
     * Gives the factory a fixed name that does not include the TYPE_ID value.
     */
    override fun toString(): String = "matter.google.type.GoogleGameConsoleDevice"
  }
}
