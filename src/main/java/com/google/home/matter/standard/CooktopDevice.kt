/*
 * Models a cooktop device type whose traits come in two groups: GoogleTraits for Cook and Timer,
 * and StandardTraits for OnOff and Identify. Each group asks the shared TraitProvider for a trait
 * only on first access and caches the result, including null. Equality checks the base DeviceType,
 * then both groups and the metadata. The hash uses only the two groups. The companion object is
 * the factory, built on CooktopDeviceFactory, and the factory property returns it.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.Cook
import com.google.home.google.Timer

/**
 * The constructor is internal, so code outside the module gets instances through the factory
 * rather than building them directly.
 */
class CooktopDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /** Cook trait of this cooktop, or null if the device does not expose it. */
    val cook: Cook? by lazy { traitProvider.trait(Cook) }

    /** Timer trait of this cooktop, or null if the device does not expose it. */
    val timer: Timer? by lazy { traitProvider.trait(Timer) }

    /**
     * Reading cook and timer here forces the lazy lookup on both objects, so comparing two groups
     * can query both trait providers.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (cook != other.cook) return false
      if (timer != other.timer) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      // Starts at 1 and adds each trait's hash, with an absent trait adding 0, so a group with
      // both traits absent hashes to 1.
      result += 1 * (cook?.hashCode() ?: 0)
      result += 1 * (timer?.hashCode() ?: 0)
      return result
    }

    override fun toString() = "GoogleTraits(cook=$cook,timer=$timer,)"
  }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    /** On/Off trait of this cooktop, or null if the device does not expose it. */
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    /** Identify trait of this cooktop, or null if the device does not expose it. */
    val identify: Identify? by lazy { traitProvider.trait(Identify) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (onOff != other.onOff) return false
      if (identify != other.identify) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      result += 1 * (onOff?.hashCode() ?: 0)
      result += 1 * (identify?.hashCode() ?: 0)
      return result
    }

    override fun toString() = "StandardTraits(onOff=$onOff,identify=$identify,)"
  }

  override fun equals(other: Any?): Boolean {
    // The base DeviceType check runs first, so a mismatch there returns false before the identity
    // shortcut is reached.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is CooktopDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Metadata is left out of the hash. This still agrees with equals, because equal devices
    // always have equal trait groups and so equal hashes.
    var result = 1
    result += 1 * googleTraits.hashCode()
    result += 1 * standardTraits.hashCode()
    return result
  }

  /**
   * Inlines the trait fields instead of calling the groups' toString, so this text and the nested
   * toString methods have to be kept in step separately.
   */
  override fun toString() =
    "CooktopDevice(metadata=$metadata," +
      "googleTraits=GoogleTraits(cook=${googleTraits.cook},timer=${googleTraits.timer},)," +
      "standardTraits=StandardTraits(onOff=${standardTraits.onOff}," +
      "identify=${standardTraits.identify},),)"

  companion object : DeviceTypeFactory<CooktopDevice>(CooktopDeviceFactory) {
    const val TYPE_ID = "home.matter.0000.types.0078"
    const val IS_UTILITY_TYPE = false

    override fun toString() = "matter.standard.type.CooktopDevice"
  }

  /**
   * Points back at the companion object, so every instance shares one factory.
   */
  override val factory: DeviceTypeFactory<CooktopDevice> = Companion
}
