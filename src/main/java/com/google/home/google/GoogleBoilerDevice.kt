/*
 * Presents a device as a typed boiler device, pairing one Google-defined temperature trait with
 * three standard traits, each resolved on demand from a TraitProvider. Both trait groups arrive
 * already built through the constructor. Equality and hashing descend from the device into the
 * groups and then into the individual traits.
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

/** Device type for GoogleBoiler, built by [GoogleBoilerDeviceFactory]. */
class GoogleBoilerDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion object, which is built around GoogleBoilerDeviceFactory.
   */
  override val factory: DeviceTypeFactory<GoogleBoilerDevice> = GoogleBoilerDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Null until first read, and null again if the provider has no such trait; lazy keeps the
     * lookup result either way, null included.
     */
    val extendedTemperatureControl: ExtendedTemperatureControl? by lazy { traitProvider.trait(ExtendedTemperatureControl) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        extendedTemperatureControl == other.extendedTemperatureControl)

    /**
     * With the trait absent this gives 1; with a trait hashing to 7 it gives 8.
     */
    override fun hashCode(): Int =
      1 + (extendedTemperatureControl?.hashCode() ?: 0)

    /**
     * Prints as GoogleTraits(extendedTemperatureControl=null,) when the trait is absent, trailing
     * comma included.
     */
    override fun toString(): String =
      "GoogleTraits(" + "extendedTemperatureControl=" + extendedTemperatureControl + "," + ")"
  }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    val temperatureControl: TemperatureControl? by lazy { traitProvider.trait(TemperatureControl) }
    val temperatureMeasurement: TemperatureMeasurement? by lazy { traitProvider.trait(TemperatureMeasurement) }
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        temperatureControl == other.temperatureControl &&
        temperatureMeasurement == other.temperatureMeasurement &&
        onOff == other.onOff)

    /**
     * Worked case: with only onOff present and hashing to h, this gives 1 + h, so the device hash
     * is 1 + 1 + (1 + h) = 3 + h.
     */
    override fun hashCode(): Int =
      1 + (temperatureControl?.hashCode() ?: 0) +
        (temperatureMeasurement?.hashCode() ?: 0) +
        (onOff?.hashCode() ?: 0)

    override fun toString(): String =
      "StandardTraits(" + "temperatureControl=" + temperatureControl + "," +
        "temperatureMeasurement=" + temperatureMeasurement + "," +
        "onOff=" + onOff + "," + ")"
  }

  /**
   * super.equals and the type check run before any trait is read.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleBoilerDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "GoogleBoilerDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  /**
   * TYPE_ID and IS_UTILITY_TYPE are compile-time constants, so callers inline their values.
   */
  companion object : DeviceTypeFactory<GoogleBoilerDevice>(GoogleBoilerDeviceFactory) {
    const val TYPE_ID: String = "home.matter.6006.types.015d"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleBoilerDevice"
  }
}
