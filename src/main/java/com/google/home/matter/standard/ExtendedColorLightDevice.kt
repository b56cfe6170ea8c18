/*
 * Models an extended-color light as a DeviceType whose traits come from a TraitProvider and are
 * grouped into two holder classes. Each holder looks up a trait on first access and caches the
 * result, including null when the provider returns none. Equality compares both holders and the
 * metadata. The companion object is the factory that the instance returns from its factory
 * property.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedColorControl
import com.google.home.google.LightEffects

class ExtendedColorLightDevice(metadata: DeviceType.Metadata, traitProvider: TraitProvider, eventProvider: HasEvents, partsProvider: HasParts, googleTraits: GoogleTraits, standardTraits: StandardTraits) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val metadata: DeviceType.Metadata = metadata

  public class GoogleTraits(traitProvider: TraitProvider) {

    /**
     * lazy asks the provider at most once per holder and keeps that answer, null included, for
     * every later read.
     */
    val lightEffects: LightEffects? by lazy { traitProvider.trait(LightEffects) }

    val extendedColorControl: ExtendedColorControl? by lazy { traitProvider.trait(ExtendedColorControl) }


    /**
     * Comparing reads both traits, so it triggers any pending lazy lookups on both holders.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (lightEffects != other.lightEffects) return false
      if (extendedColorControl != other.extendedColorControl) return false
      return true
    }

    /**
     * Hashes are summed, so with lightEffects absent and an extendedColorControl hash of 5 the
     * result is 0 + 1 + 5 = 6.
     */
    override fun hashCode(): Int {
      var result = lightEffects?.hashCode() ?: 0
      result = result + 1 + (extendedColorControl?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(lightEffects=$lightEffects,extendedColorControl=$extendedColorControl,)"
    }
  }

  public class StandardTraits(traitProvider: TraitProvider) {

    val identify: Identify? by lazy { traitProvider.trait(Identify) }

    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }

    val colorControl: ColorControl? by lazy { traitProvider.trait(ColorControl) }


    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (identify != other.identify) return false
      if (onOff != other.onOff) return false
      if (levelControl != other.levelControl) return false
      if (colorControl != other.colorControl) return false
      return true
    }

    /**
     * Only the onOff step adds 1: identify absent, onOff 2, levelControl 3, colorControl absent
     * gives 0+1+2+3+0 = 6.
     */
    override fun hashCode(): Int {
      var result = identify?.hashCode() ?: 0
      result = result + 1 + (onOff?.hashCode() ?: 0)
      result = result + (levelControl?.hashCode() ?: 0)
      result = result + (colorControl?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "StandardTraits(identify=$identify,onOff=$onOff,levelControl=$levelControl,colorControl=$colorControl,)"
    }
  }

  public val googleTraits: GoogleTraits = googleTraits

  public val standardTraits: StandardTraits = standardTraits

  override val factory : DeviceTypeFactory<ExtendedColorLightDevice> = ExtendedColorLightDevice



  /**
   * super.equals runs before the identity check, so even an object compared with itself must pass
   * the base class check.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is ExtendedColorLightDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  /**
   * Metadata is left out, but objects that are equal still hash alike, because equals requires
   * both holders to be equal.
   */
  override fun hashCode(): Int = googleTraits.hashCode() + 1 + standardTraits.hashCode()

  /**
   * Builds each holder's text inline in the same format as the holders' own toString, and reading
   * the traits here resolves any pending lookups.
   */
  override fun toString(): String {
    return "ExtendedColorLightDevice(metadata=$metadata" +
      ",googleTraits=GoogleTraits(lightEffects=${googleTraits.lightEffects}" +
      ",extendedColorControl=${googleTraits.extendedColorControl},)" +
      ",standardTraits=StandardTraits(identify=${standardTraits.identify}" +
      ",onOff=${standardTraits.onOff}" +
      ",levelControl=${standardTraits.levelControl}" +
      ",colorControl=${standardTraits.colorControl},),)"
  }

  public companion object : DeviceTypeFactory<ExtendedColorLightDevice>(ExtendedColorLightDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.010d"

    public const val IS_UTILITY_TYPE: Boolean = false

    /**
     * Names the factory with a fixed label, which is separate from TYPE_ID.
     */
    public override fun toString(): String = "matter.standard.type.ExtendedColorLightDevice"
  }
}
