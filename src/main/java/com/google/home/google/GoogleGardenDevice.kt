/*
 * Presents a device as a typed garden device. Google-defined traits for leaf wetness, soil
 * moisture, extended temperature control and humidity control are combined with standard traits
 * for illuminance, temperature control, temperature measurement and humidity measurement. Each
 * trait is fetched once, on first read, from a TraitProvider and is null when absent. The Google
 * group lives in a property named traits; the device delegates equality and hashing to both groups
 * and prints that property under the label googleTraits.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.IlluminanceMeasurement
import com.google.home.matter.standard.RelativeHumidityMeasurement
import com.google.home.matter.standard.TemperatureControl
import com.google.home.matter.standard.TemperatureMeasurement

/** Device type for GoogleGarden, built by [GardenDeviceFactory]. */
class GoogleGardenDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val traits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion, shared by all instances.
   */
  override val factory: DeviceTypeFactory<GoogleGardenDevice> = GoogleGardenDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    val leafWetnessMeasurement: LeafWetnessMeasurement? by lazy { traitProvider.trait(LeafWetnessMeasurement) }
    val soilMoistureMeasurement: SoilMoistureMeasurement? by lazy { traitProvider.trait(SoilMoistureMeasurement) }
    /**
     * Kept apart from the standard temperatureControl, so a device may expose either, both or
     * neither.
     */
    val extendedTemperatureControl: ExtendedTemperatureControl? by lazy { traitProvider.trait(ExtendedTemperatureControl) }
    /**
     * The control counterpart to the standard relativeHumidityMeasurement; the two are resolved
     * independently.
     */
    val relativeHumidityControl: RelativeHumidityControl? by lazy { traitProvider.trait(RelativeHumidityControl) }

    /**
     * Declaration order decides which lookups run: a differing leafWetnessMeasurement stops the
     * check before soil moisture is read.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        leafWetnessMeasurement == other.leafWetnessMeasurement &&
        soilMoistureMeasurement == other.soilMoistureMeasurement &&
        extendedTemperatureControl == other.extendedTemperatureControl &&
        relativeHumidityControl == other.relativeHumidityControl)

    /**
     * With soil moisture hashing to 4 and humidity control to 6, and the others missing, this
     * yields 11.
     */
    override fun hashCode(): Int =
      1 + (leafWetnessMeasurement?.hashCode() ?: 0) +
        (soilMoistureMeasurement?.hashCode() ?: 0) +
        (extendedTemperatureControl?.hashCode() ?: 0) +
        (relativeHumidityControl?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "leafWetnessMeasurement=" + leafWetnessMeasurement + "," +
        "soilMoistureMeasurement=" + soilMoistureMeasurement + "," +
        "extendedTemperatureControl=" + extendedTemperatureControl + "," +
        "relativeHumidityControl=" + relativeHumidityControl + "," + ")"
  }

  /**
   * Four standard traits, each nullable and cached after its first lookup.
   */
  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    val illuminanceMeasurement: IlluminanceMeasurement? by lazy { traitProvider.trait(IlluminanceMeasurement) }
    val temperatureControl: TemperatureControl? by lazy { traitProvider.trait(TemperatureControl) }
    val temperatureMeasurement: TemperatureMeasurement? by lazy { traitProvider.trait(TemperatureMeasurement) }
    val relativeHumidityMeasurement: RelativeHumidityMeasurement? by lazy { traitProvider.trait(RelativeHumidityMeasurement) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        illuminanceMeasurement == other.illuminanceMeasurement &&
        temperatureControl == other.temperatureControl &&
        temperatureMeasurement == other.temperatureMeasurement &&
        relativeHumidityMeasurement == other.relativeHumidityMeasurement)

    /**
     * Absent traits add 0, so a garden device with no standard traits contributes 1 to the device
     * hash.
     */
    override fun hashCode(): Int =
      1 + (illuminanceMeasurement?.hashCode() ?: 0) +
        (temperatureControl?.hashCode() ?: 0) +
        (temperatureMeasurement?.hashCode() ?: 0) +
        (relativeHumidityMeasurement?.hashCode() ?: 0)

    /**
     * Prints four name=value pairs, each followed by a comma.
     */
    override fun toString(): String =
      "StandardTraits(" + "illuminanceMeasurement=" + illuminanceMeasurement + "," +
        "temperatureControl=" + temperatureControl + "," +
        "temperatureMeasurement=" + temperatureMeasurement + "," +
        "relativeHumidityMeasurement=" + relativeHumidityMeasurement + "," + ")"
  }

  /**
   * The group in traits and standardTraits are compared only after super.equals, the type check
   * and the metadata check pass.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleGardenDevice &&
      metadata == other.metadata && traits == other.traits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + traits.hashCode() + standardTraits.hashCode()

  /**
   * Uses the label googleTraits for the traits property, matching the printed form of the other
   * device types.
   */
  override fun toString(): String =
    "GoogleGardenDevice(metadata=$metadata,googleTraits=$traits,standardTraits=$standardTraits)"

  /**
   * Built from GardenDeviceFactory; its TYPE_ID and IS_UTILITY_TYPE are compile-time constants.
   */
  companion object : DeviceTypeFactory<GoogleGardenDevice>(GardenDeviceFactory) {
    const val TYPE_ID: String = "home.matter.6006.types.011e"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleGardenDevice"
  }
}
