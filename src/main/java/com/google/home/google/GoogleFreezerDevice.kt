/*
 * Wraps a freezer device as a DeviceType with temperature traits split into a Google holder and a
 * standard holder, each fetching its traits from the TraitProvider lazily. The companion object is
 * the shared factory and carries the type id, and the device's equals, hashCode and toString reach
 * through both holders, so any of them forces the trait lookups.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.TemperatureControl
import com.google.home.matter.standard.TemperatureMeasurement

class GoogleFreezerDevice(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleFreezerDevice.GoogleTraits,
  val standardTraits: GoogleFreezerDevice.StandardTraits,
) :
  DeviceType(
    traitProvider,
    eventProvider,
    partsProvider,
  ) {
  companion object : DeviceTypeFactory<GoogleFreezerDevice>(GoogleFreezerDeviceFactory) {
    const val TYPE_ID: String = "home.matter.6006.types.011a"
    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleFreezerDevice"
  }

  override val factory: DeviceTypeFactory<GoogleFreezerDevice> get() = Companion

  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * The lookup runs on the first read only; later reads return the cached value, null included.
     */
    val extendedTemperatureControl: ExtendedTemperatureControl? by lazy { traitProvider.trait(ExtendedTemperatureControl) }

    override fun equals(other: Any?): Boolean {
      if (!(this === other)) {
        if (other !is GoogleTraits) return false
        if (extendedTemperatureControl != other.extendedTemperatureControl) return false
      }
      return true
    }

    override fun hashCode(): Int = 1 + (extendedTemperatureControl?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(extendedTemperatureControl=$extendedTemperatureControl,)"
  }

  class StandardTraits(traitProvider: TraitProvider) {
    val temperatureControl: TemperatureControl? by lazy { traitProvider.trait(TemperatureControl) }
    val temperatureMeasurement: TemperatureMeasurement? by lazy { traitProvider.trait(TemperatureMeasurement) }

    /**
     * Holders match when each trait compares equal, so two holders that both lack a trait still
     * count as equal on that trait.
     */
    override fun equals(other: Any?): Boolean {
      if (!(this === other)) {
        if (other !is StandardTraits) return false
        if (temperatureControl != other.temperatureControl) return false
        if (temperatureMeasurement != other.temperatureMeasurement) return false
      }
      return true
    }

    /**
     * Absent traits add 0, so a holder with only temperatureMeasurement present hashes to 1 plus
     * that trait's hash.
     */
    override fun hashCode(): Int = 1 + (temperatureControl?.hashCode() ?: 0) + (temperatureMeasurement?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(temperatureControl=$temperatureControl,temperatureMeasurement=$temperatureMeasurement,)"
  }

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (!(this === other)) {
      if (other !is GoogleFreezerDevice) return false
      if (googleTraits != other.googleTraits) return false
      if (standardTraits != other.standardTraits) return false
      // Metadata is compared last, after both trait holders, so each side's traits are looked up
      // even when only the metadata differs.
      if (other.metadata != metadata) return false
    }
    return true
  }

  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String {
    // Spells out both holders inline instead of calling their toString, keeping the same trailing
    // commas, so the nested text matches what those methods print.
    return "GoogleFreezerDevice(metadata=$metadata,googleTraits=GoogleTraits" +
      "(extendedTemperatureControl=${googleTraits.extendedTemperatureControl}" +
      ",)" +
      ",standardTraits=StandardTraits(temperatureControl=${standardTraits.temperatureControl}" +
      ",temperatureMeasurement=${standardTraits.temperatureMeasurement}" +
      ",)" +
      ",)"
  }
}
