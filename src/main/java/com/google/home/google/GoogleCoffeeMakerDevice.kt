/*
 * Presents a device as a typed coffee maker. Its Google-defined group holds a cooking trait and an
 * extended temperature trait, and its standard group covers power and temperature, each trait
 * fetched on demand from a TraitProvider. The groups are passed in already built, and the device
 * delegates equality, hashing and printing to them.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.TemperatureControl
import com.google.home.matter.standard.TemperatureMeasurement

/** Device type for GoogleCoffeeMaker, built by [CoffeeMakerDeviceFactory]. */
class GoogleCoffeeMakerDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Yields the companion, which is the factory created from CoffeeMakerDeviceFactory.
   */
  override val factory: DeviceTypeFactory<GoogleCoffeeMakerDevice> = GoogleCoffeeMakerDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    val cook: Cook? by lazy { traitProvider.trait(Cook) }
    val extendedTemperatureControl: ExtendedTemperatureControl? by lazy { traitProvider.trait(ExtendedTemperatureControl) }

    /**
     * Checks cook before the temperature trait, and && stops at the first mismatch, so a differing
     * cook means extendedTemperatureControl is not read here on either side.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        cook == other.cook &&
        extendedTemperatureControl == other.extendedTemperatureControl)

    /**
     * The sum ignores order: cook hashing to 5 with the other trait absent gives 6, and so does
     * the reverse.
     */
    override fun hashCode(): Int =
      1 + (cook?.hashCode() ?: 0) +
        (extendedTemperatureControl?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "cook=" + cook + "," +
        "extendedTemperatureControl=" + extendedTemperatureControl + "," + ")"
  }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Three independent lookups; a device may expose any subset, and each missing trait stays
     * null.
     */
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }
    val temperatureControl: TemperatureControl? by lazy { traitProvider.trait(TemperatureControl) }
    val temperatureMeasurement: TemperatureMeasurement? by lazy { traitProvider.trait(TemperatureMeasurement) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        onOff == other.onOff &&
        temperatureControl == other.temperatureControl &&
        temperatureMeasurement == other.temperatureMeasurement)

    /**
     * Two present traits hashing to 4 and 9, with the third missing, give 1 + 4 + 9 + 0 = 14.
     */
    override fun hashCode(): Int =
      1 + (onOff?.hashCode() ?: 0) +
        (temperatureControl?.hashCode() ?: 0) +
        (temperatureMeasurement?.hashCode() ?: 0)

    override fun toString(): String =
      "StandardTraits(" + "onOff=" + onOff + "," +
        "temperatureControl=" + temperatureControl + "," +
        "temperatureMeasurement=" + temperatureMeasurement + "," + ")"
  }

  /**
   * Requires the base class to agree, then matching metadata and both groups.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleCoffeeMakerDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "GoogleCoffeeMakerDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  /**
   * Makes GoogleCoffeeMakerDevice usable as a value of type
   * DeviceTypeFactory<GoogleCoffeeMakerDevice>.
   */
  companion object : DeviceTypeFactory<GoogleCoffeeMakerDevice>(CoffeeMakerDeviceFactory) {
    const val TYPE_ID: String = "home.matter.6006.types.010d"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleCoffeeMakerDevice"
  }
}
