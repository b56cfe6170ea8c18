/*
 * Models a shower as a DeviceType whose temperature and operational-state capabilities come
 * through two trait groups. One group holds extended traits from this package and the other holds
 * standard Matter traits. Each group looks up its traits on first read through its TraitProvider
 * and caches the result, which is null when the device lacks that trait. The companion object is
 * both the factory, built on ShowerDeviceType, and the holder of the type's constants. Equals,
 * hashCode and toString all read through both groups.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OperationalState
import com.google.home.matter.standard.TemperatureControl
import com.google.home.matter.standard.TemperatureMeasurement

class GoogleShowerDevice(override val metadata: DeviceType.Metadata, traitProvider: TraitProvider, eventProvider: HasEvents, partsProvider: HasParts, val googleTraits: GoogleTraits, val standardTraits: StandardTraits) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Passing GoogleShowerDevice where a DeviceTypeFactory is wanted uses this companion, and
   * factory below points back to it.
   */
  companion object : DeviceTypeFactory<GoogleShowerDevice>(ShowerDeviceType) {
    override fun toString(): String = "matter.google.type.GoogleShowerDevice"

    const val TYPE_ID: String = "home.matter.6006.types.013d"
    const val IS_UTILITY_TYPE: Boolean = false
  }

  override val factory: DeviceTypeFactory<GoogleShowerDevice> = GoogleShowerDevice

  /**
   * Runs the base DeviceType check before the identity shortcut, then requires matching trait
   * groups and metadata; the group comparison evaluates every lazy trait on both devices.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleShowerDevice) {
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
   * Metadata is left out of the hash; with no traits present, each group hashes to 1, giving 3.
   */
  override fun hashCode(): Int {
    var result = googleTraits.hashCode() + 1 + standardTraits.hashCode()
    return result
  }

  /**
   * Spells out the group fields inline, so it must track any field added to either group.
   */
  override fun toString(): String {
    return "GoogleShowerDevice(metadata=${metadata},googleTraits=GoogleTraits(extendedTemperatureControl=${googleTraits.extendedTemperatureControl},extendedOperationalState=${googleTraits.extendedOperationalState},),standardTraits=StandardTraits(temperatureControl=${standardTraits.temperatureControl},temperatureMeasurement=${standardTraits.temperatureMeasurement},operationalState=${standardTraits.operationalState},),)"
  }

  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * The lazy delegate caches the lookup, null included, so each instance asks the provider about
     * this trait only once after a successful read.
     */
    val extendedTemperatureControl: ExtendedTemperatureControl? by lazy { traitProvider.trait(ExtendedTemperatureControl) }

    val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GoogleTraits) {
        return false
      }
      if (extendedTemperatureControl != other.extendedTemperatureControl) {
        return false
      }
      if (extendedOperationalState != other.extendedOperationalState) {
        return false
      }
      return true
    }

    /**
     * Nullable hashCode yields 0 for an absent trait, so the sum is 1 when both are missing; since
     * the terms are only added, their order does not change the result.
     */
    override fun hashCode(): Int {
      var result = extendedTemperatureControl.hashCode() + extendedOperationalState.hashCode() + 1
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(extendedTemperatureControl=${extendedTemperatureControl},extendedOperationalState=${extendedOperationalState},)"
    }
  }

  class StandardTraits(traitProvider: TraitProvider) {
    val temperatureControl: TemperatureControl? by lazy { traitProvider.trait(TemperatureControl) }

    val temperatureMeasurement: TemperatureMeasurement? by lazy { traitProvider.trait(TemperatureMeasurement) }

    val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    /**
     * Equal only when all three standard traits compare equal, checked in declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is StandardTraits) {
        return false
      }
      if (temperatureControl != other.temperatureControl) {
        return false
      }
      if (temperatureMeasurement != other.temperatureMeasurement) {
        return false
      }
      if (operationalState != other.operationalState) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = temperatureControl.hashCode() + temperatureMeasurement.hashCode() + 1 + operationalState.hashCode()
      return result
    }

    override fun toString(): String {
      return "StandardTraits(temperatureControl=${temperatureControl},temperatureMeasurement=${temperatureMeasurement},operationalState=${operationalState},)"
    }
  }
}
