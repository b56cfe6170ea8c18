/*
 * Presents a device as a typed faucet. A Google-defined group covers temperature, dispensing and
 * operational state, and a standard group covers temperature and operational state, each trait
 * fetched on demand from a TraitProvider. The Google group is held in a property named traits, yet
 * equality, hashing and printing treat it as the other types treat googleTraits.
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

/** Device type for GoogleFaucet, built by [GoogleFaucetDeviceFactory]. */
class GoogleFaucetDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val traits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * The companion object is the factory that every instance reports.
   */
  override val factory: DeviceTypeFactory<GoogleFaucetDevice> = GoogleFaucetDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    val extendedTemperatureControl: ExtendedTemperatureControl? by lazy { traitProvider.trait(ExtendedTemperatureControl) }
    val dispense: Dispense? by lazy { traitProvider.trait(Dispense) }
    /**
     * Sits beside the standard operationalState; the two are looked up and compared independently.
     */
    val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }

    /**
     * A mismatch on extendedTemperatureControl ends the comparison before dispense or the state
     * trait is read.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        extendedTemperatureControl == other.extendedTemperatureControl &&
        dispense == other.dispense &&
        extendedOperationalState == other.extendedOperationalState)

    /**
     * With only dispense present and hashing to d, the result is 1 + d.
     */
    override fun hashCode(): Int =
      1 + (extendedTemperatureControl?.hashCode() ?: 0) +
        (dispense?.hashCode() ?: 0) +
        (extendedOperationalState?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "extendedTemperatureControl=" + extendedTemperatureControl + "," +
        "dispense=" + dispense + "," +
        "extendedOperationalState=" + extendedOperationalState + "," + ")"
  }

  /**
   * The standard counterparts, again nullable and resolved on first read.
   */
  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    val temperatureControl: TemperatureControl? by lazy { traitProvider.trait(TemperatureControl) }
    val temperatureMeasurement: TemperatureMeasurement? by lazy { traitProvider.trait(TemperatureMeasurement) }
    val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        temperatureControl == other.temperatureControl &&
        temperatureMeasurement == other.temperatureMeasurement &&
        operationalState == other.operationalState)

    /**
     * Absent traits add 0, so a faucet with no standard traits contributes 1 to the device hash.
     */
    override fun hashCode(): Int =
      1 + (temperatureControl?.hashCode() ?: 0) +
        (temperatureMeasurement?.hashCode() ?: 0) +
        (operationalState?.hashCode() ?: 0)

    /**
     * With all three absent this prints
     * StandardTraits(temperatureControl=null,temperatureMeasurement=null,operationalState=null,).
     */
    override fun toString(): String =
      "StandardTraits(" + "temperatureControl=" + temperatureControl + "," +
        "temperatureMeasurement=" + temperatureMeasurement + "," +
        "operationalState=" + operationalState + "," + ")"
  }

  /**
   * Compares the group held in traits together with standardTraits, after the base class and
   * metadata checks.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleFaucetDevice &&
      metadata == other.metadata && traits == other.traits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + traits.hashCode() + standardTraits.hashCode()

  /**
   * Labels the traits property as googleTraits, so the printed form matches the other device
   * types.
   */
  override fun toString(): String =
    "GoogleFaucetDevice(metadata=$metadata,googleTraits=$traits,standardTraits=$standardTraits)"

  /**
   * Built around GoogleFaucetDeviceFactory; the constants are inlined at each use.
   */
  companion object : DeviceTypeFactory<GoogleFaucetDevice>(GoogleFaucetDeviceFactory) {
    const val TYPE_ID: String = "home.matter.6006.types.0117"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleFaucetDevice"
  }
}
