package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedFanControl
import com.google.home.google.ExtendedThermostat

/**
 * The Heating Cooling Unit device type.
 *
 * @property metadata The metadata associated with this device type.
 * @property googleTraits The Google Traits associated with this device type.
 * @property standardTraits The Standard Traits associated with this device type.
 * @property traitProvider The [TraitProvider] associated with this device type.
 * @property eventProvider The [HasEvents] associated with this device type.
 * @property partsProvider The [HasParts] associated with this device type.
 */
class HeatingCoolingUnitDevice(
  override val metadata: DeviceType.Metadata,

  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,

  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<HeatingCoolingUnitDevice>
    get() = HeatingCoolingUnitDevice.Companion

  override fun toString():String {
    return """HeatingCoolingUnitDevice(metadata=${metadata},googleTraits=GoogleTraits(extendedFanControl=${googleTraits.extendedFanControl},extendedThermostat=${googleTraits.extendedThermostat},),standardTraits=StandardTraits(onOff=${standardTraits.onOff},),)"""
  }

  override fun equals(other: Any?): Boolean {
    // The base DeviceType comparison must pass first. Only then are the identity, type, trait and
    // metadata checks reached.
    if(!super.equals(other)) return false
    if(this === other) return true
    if(other !is HeatingCoolingUnitDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false

    return true
  }

  override fun hashCode(): Int {
    // metadata is not hashed, which stays consistent with equals since equal devices have equal
    // trait holders. With every trait null this gives 1 + 1 + 1 = 3. Int addition wraps on
    // overflow.
    var result = googleTraits.hashCode()
    result += 1
    result += standardTraits.hashCode()
    return result
  }

  /**
   * The google traits.
   * @property extendedFanControl The `ExtendedFanControl` trait.
   * @property extendedThermostat The `ExtendedThermostat` trait.
   */
  class GoogleTraits(
    traitProvider: TraitProvider
  ) {
    /**
     * Each trait is looked up once, on first read, and then cached. Comparing, hashing or printing
     * a GoogleTraits forces both lookups.
     */
    val extendedFanControl: ExtendedFanControl? by lazy { traitProvider.trait(ExtendedFanControl) }
    val extendedThermostat: ExtendedThermostat? by lazy { traitProvider.trait(ExtendedThermostat) }
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is GoogleTraits) return false
      if (extendedFanControl != other.extendedFanControl) return false
      if (extendedThermostat != other.extendedThermostat) return false
      return true
    }

    override fun hashCode(): Int {
      // Absent traits count as 0, so with both absent the hash is 0 + 1 + 0 = 1. The sum does not
      // depend on order, so swapping the two trait hashes gives the same value.
      var result = extendedFanControl?.hashCode() ?: 0
      result += 1
      result += extendedThermostat?.hashCode() ?: 0
      return result
    }

    override fun toString():String {
      return """GoogleTraits(extendedFanControl=${extendedFanControl},extendedThermostat=${extendedThermostat},)"""
    }
  }

  /**
   * The standard traits.
   * @property onOff The `OnOff` trait.
   */
  class StandardTraits(
    traitProvider: TraitProvider
  ) {
    /**
     * Looked up lazily like the Google traits. A missing OnOff stays null and hashes as 0, giving
     * 1.
     */
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is StandardTraits) return false
      if (onOff != other.onOff) return false
      return true
    }

    override fun hashCode(): Int {
      var result = onOff?.hashCode() ?: 0
      result += 1
      return result
    }

    override fun toString():String {
      return """StandardTraits(onOff=${onOff},)"""
    }
  }

  /** Namespace for Device Specific fields */
  companion object : DeviceTypeFactory<HeatingCoolingUnitDevice>(
    HeatingCoolingUnitDeviceFactory) {
    /** The Device Type Interaction Model ID */
    const val TYPE_ID = "home.matter.0000.types.0300"

    override fun toString() = "matter.standard.type.HeatingCoolingUnitDevice"

    /**
     * Indicate if the device is a utility type.
     */
    const val IS_UTILITY_TYPE: Boolean = false
  }
}
