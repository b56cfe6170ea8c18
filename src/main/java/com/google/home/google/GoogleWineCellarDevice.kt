/*
 * Models a wine cellar device whose traits are fetched on demand from a TraitProvider. The traits
 * are split between two holders, GoogleTraits and StandardTraits, and each holder resolves every
 * trait lazily on first read and caches the result, which may be null. The companion object serves
 * as the factory this class reports, and it also carries the type id and the utility flag.
 * Equality, hashing and string output all read through both holders, so calling any of them forces
 * every pending trait lookup to run.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.TemperatureControl
import com.google.home.matter.standard.TemperatureMeasurement

/**
 * Extends [DeviceType] to represent the wine cellar device type, with optional accessors for its
 * traits.
 */
public class GoogleWineCellarDevice
internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  // Every instance reports the same companion object as its factory.
  override val factory: DeviceTypeFactory<GoogleWineCellarDevice> = Companion

  public companion object :
    DeviceTypeFactory<GoogleWineCellarDevice>(WineCellarDeviceTypeFactory) {

    public const val IS_UTILITY_TYPE: Boolean = false

    public const val TYPE_ID: String = "home.matter.6006.types.014f"

    override fun toString(): String {
      return "matter.google.type.GoogleWineCellarDevice"
    }
  }

  public class GoogleTraits
  internal constructor(
    traitProvider: TraitProvider,
  ) {
    // The provider is asked once, on first read, and lazy caches the result. A null result is
    // cached too, so later reads do not ask again.
    public val extendedTemperatureControl: ExtendedTemperatureControl? by
      lazy { traitProvider.trait(ExtendedTemperatureControl) }

    override fun toString(): String {
      return "GoogleTraits(extendedTemperatureControl=$extendedTemperatureControl,)"
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) {
        return false
      }
      if (extendedTemperatureControl != other.extendedTemperatureControl) {
        return false
      }
      return true
    }
    override fun hashCode(): Int {
      var result = 1
      // Starts from 1 and adds the trait's hash, or 0 when the trait is absent, so a holder
      // without the trait hashes to 1.
      result = result + (extendedTemperatureControl?.hashCode() ?: 0)
      return result
    }
  }

  override fun toString(): String {
    // The nested holders are written out inline here rather than through their own toString, so
    // any change to their format must be repeated in this line.
    return "GoogleWineCellarDevice(metadata=$metadata,googleTraits=GoogleTraits(extendedTemperatureControl=${googleTraits.extendedTemperatureControl},),standardTraits=StandardTraits(temperatureControl=${standardTraits.temperatureControl},temperatureMeasurement=${standardTraits.temperatureMeasurement},),)"
  }

  override fun equals(other: Any?): Boolean {
    // DeviceType.equals runs first, so two devices must pass the base check before their trait
    // holders and metadata are compared.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleWineCellarDevice) {
      return false
    }
    if (googleTraits != other.googleTraits) {
      return false
    }
    if (standardTraits != other.standardTraits) {
      return false
    }
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Metadata is left out of the sum, which stays consistent with equals because equal devices
    // have equal holders. With no traits present, each holder hashes to 1, giving 1 + 1 + 1 = 3.
    var result = 1
    result = result + googleTraits.hashCode()
    result = result + standardTraits.hashCode()
    return result
  }

  public class StandardTraits
  internal constructor(
    traitProvider: TraitProvider,
  ) {
    public val temperatureControl: TemperatureControl? by
      lazy { traitProvider.trait(TemperatureControl) }

    public val temperatureMeasurement: TemperatureMeasurement? by
      lazy { traitProvider.trait(TemperatureMeasurement) }

    override fun toString(): String {
      return "StandardTraits(temperatureControl=$temperatureControl,temperatureMeasurement=$temperatureMeasurement,)"
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) {
        return false
      }
      if (temperatureControl != other.temperatureControl) {
        return false
      }
      if (temperatureMeasurement != other.temperatureMeasurement) {
        return false
      }
      return true
    }
    override fun hashCode(): Int {
      var result = 1
      // Each absent trait adds 0, so a holder with neither trait hashes to 1.
      result = result + (temperatureControl?.hashCode() ?: 0)
      result = result + (temperatureMeasurement?.hashCode() ?: 0)
      return result
    }
  }
}
