/*
 * Models an air-cooler device as a DeviceType with two trait holders, one for Google traits and
 * one for standard traits. Each holder resolves its traits through the TraitProvider it was built
 * with, at most once per trait. Equality and text compare or print every trait in both holders, so
 * they trigger lookups of all nine. The companion is the device type's factory, built on
 * AirCoolerDeviceType, and it supplies the type id.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.FanControl
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.RelativeHumidityMeasurement
import com.google.home.matter.standard.TemperatureMeasurement
import com.google.home.matter.standard.Thermostat
import com.google.home.matter.standard.ThermostatUserInterfaceConfiguration

/** Device type for GoogleAirCooler, built by [AirCoolerDeviceType]. */
class GoogleAirCoolerDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val traits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Points at the companion object, so every instance shares the one factory.
   */
  override val factory: DeviceTypeFactory<GoogleAirCoolerDevice> = GoogleAirCoolerDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * ExtendedFanControl here and FanControl in StandardTraits are looked up separately, each
     * through its own factory.
     */
    val extendedFanControl: ExtendedFanControl? by lazy { traitProvider.trait(ExtendedFanControl) }
    val relativeHumidityControl: RelativeHumidityControl? by lazy { traitProvider.trait(RelativeHumidityControl) }
    val extendedThermostat: ExtendedThermostat? by lazy { traitProvider.trait(ExtendedThermostat) }

    /**
     * Comparing forces every lazy lookup on both holders. Where neither device has a trait, both
     * values are null, so the holders match on that trait.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        extendedFanControl == other.extendedFanControl &&
        relativeHumidityControl == other.relativeHumidityControl &&
        extendedThermostat == other.extendedThermostat)

    /**
     * Starts at 1 and adds each trait's hash, or 0 for a missing trait, so it agrees with equals.
     */
    override fun hashCode(): Int =
      1 + (extendedFanControl?.hashCode() ?: 0) +
        (relativeHumidityControl?.hashCode() ?: 0) +
        (extendedThermostat?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "extendedFanControl=" + extendedFanControl + "," +
        "relativeHumidityControl=" + relativeHumidityControl + "," +
        "extendedThermostat=" + extendedThermostat + "," + ")"
  }

  /**
   * Uses the same lazy, nullable lookup as GoogleTraits, over six standard traits.
   */
  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }
    val fanControl: FanControl? by lazy { traitProvider.trait(FanControl) }
    val relativeHumidityMeasurement: RelativeHumidityMeasurement? by lazy { traitProvider.trait(RelativeHumidityMeasurement) }
    val temperatureMeasurement: TemperatureMeasurement? by lazy { traitProvider.trait(TemperatureMeasurement) }
    val thermostat: Thermostat? by lazy { traitProvider.trait(Thermostat) }
    val thermostatUserInterfaceConfiguration: ThermostatUserInterfaceConfiguration? by lazy { traitProvider.trait(ThermostatUserInterfaceConfiguration) }

    /**
     * Forces all six lookups on both sides; missing traits match as null.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        onOff == other.onOff &&
        fanControl == other.fanControl &&
        relativeHumidityMeasurement == other.relativeHumidityMeasurement &&
        temperatureMeasurement == other.temperatureMeasurement &&
        thermostat == other.thermostat &&
        thermostatUserInterfaceConfiguration == other.thermostatUserInterfaceConfiguration)

    /**
     * 1 plus each present trait's hash, so a holder with no traits hashes to 1.
     */
    override fun hashCode(): Int =
      1 + (onOff?.hashCode() ?: 0) +
        (fanControl?.hashCode() ?: 0) +
        (relativeHumidityMeasurement?.hashCode() ?: 0) +
        (temperatureMeasurement?.hashCode() ?: 0) +
        (thermostat?.hashCode() ?: 0) +
        (thermostatUserInterfaceConfiguration?.hashCode() ?: 0)

    /**
     * Reading the text also forces all six lookups.
     */
    override fun toString(): String =
      "StandardTraits(" + "onOff=" + onOff + "," +
        "fanControl=" + fanControl + "," +
        "relativeHumidityMeasurement=" + relativeHumidityMeasurement + "," +
        "temperatureMeasurement=" + temperatureMeasurement + "," +
        "thermostat=" + thermostat + "," +
        "thermostatUserInterfaceConfiguration=" + thermostatUserInterfaceConfiguration + "," + ")"
  }

  /**
   * All four checks must pass: the base comparison first, then metadata and both trait groups,
   * which resolves every trait on both devices.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleAirCoolerDevice &&
      metadata == other.metadata && traits == other.traits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + traits.hashCode() + standardTraits.hashCode()

  /**
   * Prints the metadata and both groups, resolving all nine traits.
   */
  override fun toString(): String =
    "GoogleAirCoolerDevice(metadata=$metadata,googleTraits=$traits,standardTraits=$standardTraits)"

  /**
   * Serves as the factory for every instance, passing AirCoolerDeviceType to DeviceTypeFactory.
   */
  companion object : DeviceTypeFactory<GoogleAirCoolerDevice>(AirCoolerDeviceType) {
    const val TYPE_ID: String = "home.matter.6006.types.0100"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleAirCoolerDevice"
  }
}
