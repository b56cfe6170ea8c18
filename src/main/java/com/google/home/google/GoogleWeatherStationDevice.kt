/*
 * Presents a weather station as a typed device with two Google traits and eight standard
 * measurement traits. They are held in groups that resolve each trait from the TraitProvider on
 * first read. The companion object is the factory every instance returns and holds the id
 * constants. equals compares super, metadata and the groups, and the groups compare trait by trait
 * and stop at the first difference, while hashCode and toString read all ten.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.AirQuality
import com.google.home.matter.standard.CarbonDioxideConcentrationMeasurement
import com.google.home.matter.standard.CarbonMonoxideConcentrationMeasurement
import com.google.home.matter.standard.Pm10ConcentrationMeasurement
import com.google.home.matter.standard.Pm25ConcentrationMeasurement
import com.google.home.matter.standard.PressureMeasurement
import com.google.home.matter.standard.TemperatureMeasurement
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurement

/** Device type for GoogleWeatherStation, built by [WeatherStationDeviceTypeFactory]. */
class GoogleWeatherStationDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Set once to the companion object, which all instances share.
   */
  override val factory: DeviceTypeFactory<GoogleWeatherStationDevice> = GoogleWeatherStationDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Paired with airQuality in StandardTraits; the two are fetched and cached separately.
     */
    val extendedAirQuality: ExtendedAirQuality? by lazy { traitProvider.trait(ExtendedAirQuality) }
    val smokeLevelConcentrationMeasurement: SmokeLevelConcentrationMeasurement? by lazy { traitProvider.trait(SmokeLevelConcentrationMeasurement) }

    /**
     * A mismatch in extendedAirQuality stops the check before smokeLevelConcentrationMeasurement
     * is read.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        extendedAirQuality == other.extendedAirQuality &&
        smokeLevelConcentrationMeasurement == other.smokeLevelConcentrationMeasurement)

    /**
     * The hash is 1 plus each present hash: a hash of 4 with the other trait absent gives 5, and
     * neither present gives 1.
     */
    override fun hashCode(): Int =
      1 + (extendedAirQuality?.hashCode() ?: 0) +
        (smokeLevelConcentrationMeasurement?.hashCode() ?: 0)

    /**
     * Two comma-terminated entries, for example
     * GoogleTraits(extendedAirQuality=null,smokeLevelConcentrationMeasurement=null,) when both are
     * absent.
     */
    override fun toString(): String =
      "GoogleTraits(" + "extendedAirQuality=" + extendedAirQuality + "," +
        "smokeLevelConcentrationMeasurement=" + smokeLevelConcentrationMeasurement + "," + ")"
  }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Each of the eight fields below holds its own lazy instance, so reading one never fetches
     * another.
     */
    val carbonMonoxideConcentrationMeasurement: CarbonMonoxideConcentrationMeasurement? by lazy { traitProvider.trait(CarbonMonoxideConcentrationMeasurement) }
    val airQuality: AirQuality? by lazy { traitProvider.trait(AirQuality) }
    val pressureMeasurement: PressureMeasurement? by lazy { traitProvider.trait(PressureMeasurement) }
    val carbonDioxideConcentrationMeasurement: CarbonDioxideConcentrationMeasurement? by lazy { traitProvider.trait(CarbonDioxideConcentrationMeasurement) }
    val totalVolatileOrganicCompoundsConcentrationMeasurement: TotalVolatileOrganicCompoundsConcentrationMeasurement? by lazy { traitProvider.trait(TotalVolatileOrganicCompoundsConcentrationMeasurement) }
    val pm25ConcentrationMeasurement: Pm25ConcentrationMeasurement? by lazy { traitProvider.trait(Pm25ConcentrationMeasurement) }
    val pm10ConcentrationMeasurement: Pm10ConcentrationMeasurement? by lazy { traitProvider.trait(Pm10ConcentrationMeasurement) }
    /**
     * temperatureMeasurement comes last, so equals reaches it only when all seven traits before it
     * matched.
     */
    val temperatureMeasurement: TemperatureMeasurement? by lazy { traitProvider.trait(TemperatureMeasurement) }

    /**
     * Each && reads one trait per side; with every trait equal, eight lookups run on each object.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        carbonMonoxideConcentrationMeasurement == other.carbonMonoxideConcentrationMeasurement &&
        airQuality == other.airQuality &&
        pressureMeasurement == other.pressureMeasurement &&
        carbonDioxideConcentrationMeasurement == other.carbonDioxideConcentrationMeasurement &&
        totalVolatileOrganicCompoundsConcentrationMeasurement == other.totalVolatileOrganicCompoundsConcentrationMeasurement &&
        pm25ConcentrationMeasurement == other.pm25ConcentrationMeasurement &&
        pm10ConcentrationMeasurement == other.pm10ConcentrationMeasurement &&
        temperatureMeasurement == other.temperatureMeasurement)

    /**
     * Nine terms, 1 plus eight hashes with 0 for each absent trait: pm25ConcentrationMeasurement
     * at 6 and temperatureMeasurement at 8, with nothing else present, give 15.
     */
    override fun hashCode(): Int =
      1 + (carbonMonoxideConcentrationMeasurement?.hashCode() ?: 0) +
        (airQuality?.hashCode() ?: 0) +
        (pressureMeasurement?.hashCode() ?: 0) +
        (carbonDioxideConcentrationMeasurement?.hashCode() ?: 0) +
        (totalVolatileOrganicCompoundsConcentrationMeasurement?.hashCode() ?: 0) +
        (pm25ConcentrationMeasurement?.hashCode() ?: 0) +
        (pm10ConcentrationMeasurement?.hashCode() ?: 0) +
        (temperatureMeasurement?.hashCode() ?: 0)

    /**
     * Prints the eight traits in declaration order, each ending in a comma.
     */
    override fun toString(): String =
      "StandardTraits(" + "carbonMonoxideConcentrationMeasurement=" + carbonMonoxideConcentrationMeasurement + "," +
        "airQuality=" + airQuality + "," +
        "pressureMeasurement=" + pressureMeasurement + "," +
        "carbonDioxideConcentrationMeasurement=" + carbonDioxideConcentrationMeasurement + "," +
        "totalVolatileOrganicCompoundsConcentrationMeasurement=" + totalVolatileOrganicCompoundsConcentrationMeasurement + "," +
        "pm25ConcentrationMeasurement=" + pm25ConcentrationMeasurement + "," +
        "pm10ConcentrationMeasurement=" + pm10ConcentrationMeasurement + "," +
        "temperatureMeasurement=" + temperatureMeasurement + "," + ")"
  }

  /**
   * super.equals is checked first; the is-check smart-casts other so its metadata and groups can
   * be compared.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleWeatherStationDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  /**
   * Templates call both groups' toString, so printing resolves every trait not yet fetched.
   */
  override fun toString(): String =
    "GoogleWeatherStationDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  companion object : DeviceTypeFactory<GoogleWeatherStationDevice>(WeatherStationDeviceTypeFactory) {
    /**
     * A const, inlined into callers when they compile.
     */
    const val TYPE_ID: String = "home.matter.6006.types.014d"

    /**
     * Compile-time false for this type, inlined like TYPE_ID.
     */
    const val IS_UTILITY_TYPE: Boolean = false

    /**
     * A fixed label, not built from the class name.
     */
    override fun toString(): String = "matter.google.type.GoogleWeatherStationDevice"
  }
}
