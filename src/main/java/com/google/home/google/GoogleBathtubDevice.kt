/*
 * Represents a bathtub device with two groups of optional traits: Google-specific fill, extended
 * temperature control and extended operational state in GoogleTraits, and standard Matter
 * temperature control, temperature measurement and operational state in StandardTraits. Each
 * holder resolves its traits lazily through a TraitProvider on first access. Device equality
 * combines the base DeviceType check, both holders and the metadata, while the hash uses only the
 * two holders. The companion object is the factory that the factory property returns.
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

class GoogleBathtubDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleBathtubDevice>
    get() = GoogleBathtubDevice

  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * Each property runs its lookup once, under Kotlin's default synchronized lazy mode, and
     * caches the result, including null, so the provider is not asked again.
     */
    val fill: Fill? by lazy { traitProvider.trait(Fill) }

    val extendedTemperatureControl: ExtendedTemperatureControl? by lazy {
      traitProvider.trait(ExtendedTemperatureControl)
    }

    val extendedOperationalState: ExtendedOperationalState? by lazy {
      traitProvider.trait(ExtendedOperationalState)
    }

    /**
     * Comparing reads all three lazy properties on both holders, which triggers any lookups not
     * yet made.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (fill != other.fill) return false
      if (extendedTemperatureControl != other.extendedTemperatureControl) return false
      if (extendedOperationalState != other.extendedOperationalState) return false
      return true
    }

    /**
     * Sums the hashes starting from 1, with an absent trait adding 0, so a holder with none of the
     * three traits hashes to 1. Because addition ignores order, holders whose values are swapped
     * between properties hash alike, and equals still tells them apart.
     */
    override fun hashCode(): Int {
      var result = 1
      result += fill.hashCode()
      result += extendedTemperatureControl.hashCode()
      result += extendedOperationalState.hashCode()
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(" +
        "fill=" +
        fill +
        "," +
        "extendedTemperatureControl=" +
        extendedTemperatureControl +
        "," +
        "extendedOperationalState=" +
        extendedOperationalState +
        "," +
        ")"
    }
  }

  class StandardTraits(traitProvider: TraitProvider) {
    val temperatureControl: TemperatureControl? by lazy { traitProvider.trait(TemperatureControl) }

    val temperatureMeasurement: TemperatureMeasurement? by lazy {
      traitProvider.trait(TemperatureMeasurement)
    }

    val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    /**
     * Uses the same field-by-field rule as GoogleTraits: holders are equal only when each standard
     * trait matches, and an absent trait matches only another absent one.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (temperatureControl != other.temperatureControl) return false
      if (temperatureMeasurement != other.temperatureMeasurement) return false
      if (operationalState != other.operationalState) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      result += temperatureControl.hashCode()
      result += temperatureMeasurement.hashCode()
      result += operationalState.hashCode()
      return result
    }

    override fun toString(): String {
      return "StandardTraits(" +
        "temperatureControl=" +
        temperatureControl +
        "," +
        "temperatureMeasurement=" +
        temperatureMeasurement +
        "," +
        "operationalState=" +
        operationalState +
        "," +
        ")"
    }
  }

  /**
   * Equality requires, in this order, the base DeviceType check, the same device class, equal
   * Google and standard holders, and equal metadata.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleBathtubDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (metadata != other.metadata) return false
    return true
  }

  /**
   * Metadata is left out, which still keeps equal devices hashing alike. For example, holders
   * hashing to 1 and 4 give 1 + 1 + 4 = 6.
   */
  override fun hashCode(): Int {
    var result = 1
    result += googleTraits.hashCode()
    result += standardTraits.hashCode()
    return result
  }

  override fun toString(): String {
    return "GoogleBathtubDevice(" +
      "metadata=" +
      metadata +
      "," +
      "googleTraits=" +
      googleTraits +
      "(" +
      "fill=" +
      googleTraits +
      ".fill" +
      "," +
      "extendedTemperatureControl=" +
      googleTraits +
      ".extendedTemperatureControl" +
      "," +
      "extendedOperationalState=" +
      googleTraits +
      ".extendedOperationalState" +
      "," +
      ")," +
      "standardTraits=" +
      standardTraits +
      "(" +
      "temperatureControl=" +
      standardTraits +
      ".temperatureControl" +
      "," +
      "temperatureMeasurement=" +
      standardTraits +
      ".temperatureMeasurement" +
      "," +
      "operationalState=" +
      standardTraits +
      ".operationalState" +
      "," +
      ")," +
      ")"
  }

  /**
   * The companion object is both the factory returned by the factory property and the home of the
   * type constants, and it is built on BathtubDeviceFactory.
   */
  companion object : DeviceTypeFactory<GoogleBathtubDevice>(BathtubDeviceFactory) {
    const val TYPE_ID: String = "home.matter.6006.types.0104"

    const val IS_UTILITY_TYPE: Boolean = false

    /**
     * Gives the type name instead of the default object text, for example when the factory is
     * logged.
     */
    override fun toString(): String = "matter.google.type.GoogleBathtubDevice"
  }
}
