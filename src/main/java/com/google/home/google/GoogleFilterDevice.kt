/*
 * Presents a device as a typed air filter. Its Google-defined group covers extended air quality,
 * three filter-monitoring variants and a smoke measurement, and its standard group covers air
 * quality, HEPA filter monitoring and five concentration measurements. Every trait is nullable and
 * fetched from the TraitProvider on first read, so a device exposes whatever subset it has. The
 * Google group is stored in a property named traits. Equality walks the device, then each group,
 * then each trait in declaration order, while hashing sums the group hashes.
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
import com.google.home.matter.standard.HepaFilterMonitoring
import com.google.home.matter.standard.Pm10ConcentrationMeasurement
import com.google.home.matter.standard.Pm25ConcentrationMeasurement
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurement

/** Device type for GoogleFilter, built by [GoogleFilterDeviceFactory]. */
class GoogleFilterDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val traits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance hands back the companion as its factory.
   */
  override val factory: DeviceTypeFactory<GoogleFilterDevice> = GoogleFilterDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Five separate lookups; having one filter-monitoring trait implies nothing about the others.
     */
    val extendedAirQuality: ExtendedAirQuality? by lazy { traitProvider.trait(ExtendedAirQuality) }
    val preFilterMonitoring: PreFilterMonitoring? by lazy { traitProvider.trait(PreFilterMonitoring) }
    val max2FilterMonitoring: Max2FilterMonitoring? by lazy { traitProvider.trait(Max2FilterMonitoring) }
    val filterMonitoring: FilterMonitoring? by lazy { traitProvider.trait(FilterMonitoring) }
    val smokeLevelConcentrationMeasurement: SmokeLevelConcentrationMeasurement? by lazy { traitProvider.trait(SmokeLevelConcentrationMeasurement) }

    /**
     * && stops at the first mismatch, so when extendedAirQuality differs, the other four traits
     * are not read here.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        extendedAirQuality == other.extendedAirQuality &&
        preFilterMonitoring == other.preFilterMonitoring &&
        max2FilterMonitoring == other.max2FilterMonitoring &&
        filterMonitoring == other.filterMonitoring &&
        smokeLevelConcentrationMeasurement == other.smokeLevelConcentrationMeasurement)

    /**
     * Worked case: preFilterMonitoring hashing to 10 and filterMonitoring to 20, with the rest
     * absent, gives 1 + 0 + 10 + 0 + 20 + 0 = 31.
     */
    override fun hashCode(): Int =
      1 + (extendedAirQuality?.hashCode() ?: 0) +
        (preFilterMonitoring?.hashCode() ?: 0) +
        (max2FilterMonitoring?.hashCode() ?: 0) +
        (filterMonitoring?.hashCode() ?: 0) +
        (smokeLevelConcentrationMeasurement?.hashCode() ?: 0)

    /**
     * Each of the five fields, the last included, is followed by a comma before the closing
     * parenthesis.
     */
    override fun toString(): String =
      "GoogleTraits(" + "extendedAirQuality=" + extendedAirQuality + "," +
        "preFilterMonitoring=" + preFilterMonitoring + "," +
        "max2FilterMonitoring=" + max2FilterMonitoring + "," +
        "filterMonitoring=" + filterMonitoring + "," +
        "smokeLevelConcentrationMeasurement=" + smokeLevelConcentrationMeasurement + "," + ")"
  }

  /**
   * Seven standard traits, resolved one by one on first read; a trait that is never read costs no
   * provider call.
   */
  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    val carbonMonoxideConcentrationMeasurement: CarbonMonoxideConcentrationMeasurement? by lazy { traitProvider.trait(CarbonMonoxideConcentrationMeasurement) }
    val airQuality: AirQuality? by lazy { traitProvider.trait(AirQuality) }
    val hepaFilterMonitoring: HepaFilterMonitoring? by lazy { traitProvider.trait(HepaFilterMonitoring) }
    val carbonDioxideConcentrationMeasurement: CarbonDioxideConcentrationMeasurement? by lazy { traitProvider.trait(CarbonDioxideConcentrationMeasurement) }
    val totalVolatileOrganicCompoundsConcentrationMeasurement: TotalVolatileOrganicCompoundsConcentrationMeasurement? by lazy { traitProvider.trait(TotalVolatileOrganicCompoundsConcentrationMeasurement) }
    val pm25ConcentrationMeasurement: Pm25ConcentrationMeasurement? by lazy { traitProvider.trait(Pm25ConcentrationMeasurement) }
    val pm10ConcentrationMeasurement: Pm10ConcentrationMeasurement? by lazy { traitProvider.trait(Pm10ConcentrationMeasurement) }

    /**
     * Reads the seven traits in declaration order and returns false at the first pair that
     * differs.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        carbonMonoxideConcentrationMeasurement == other.carbonMonoxideConcentrationMeasurement &&
        airQuality == other.airQuality &&
        hepaFilterMonitoring == other.hepaFilterMonitoring &&
        carbonDioxideConcentrationMeasurement == other.carbonDioxideConcentrationMeasurement &&
        totalVolatileOrganicCompoundsConcentrationMeasurement == other.totalVolatileOrganicCompoundsConcentrationMeasurement &&
        pm25ConcentrationMeasurement == other.pm25ConcentrationMeasurement &&
        pm10ConcentrationMeasurement == other.pm10ConcentrationMeasurement)

    /**
     * Unlike equals, this resolves all seven traits. Because it adds rather than mixes, two groups
     * holding the same hashes in different fields collide: carbonMonoxide at 3 and pm25 at 8 gives
     * the same 12 as carbonMonoxide at 8 and pm25 at 3.
     */
    override fun hashCode(): Int =
      1 + (carbonMonoxideConcentrationMeasurement?.hashCode() ?: 0) +
        (airQuality?.hashCode() ?: 0) +
        (hepaFilterMonitoring?.hashCode() ?: 0) +
        (carbonDioxideConcentrationMeasurement?.hashCode() ?: 0) +
        (totalVolatileOrganicCompoundsConcentrationMeasurement?.hashCode() ?: 0) +
        (pm25ConcentrationMeasurement?.hashCode() ?: 0) +
        (pm10ConcentrationMeasurement?.hashCode() ?: 0)

    /**
     * A group with nothing present prints each of the seven names with =null, each followed by a
     * comma.
     */
    override fun toString(): String =
      "StandardTraits(" + "carbonMonoxideConcentrationMeasurement=" + carbonMonoxideConcentrationMeasurement + "," +
        "airQuality=" + airQuality + "," +
        "hepaFilterMonitoring=" + hepaFilterMonitoring + "," +
        "carbonDioxideConcentrationMeasurement=" + carbonDioxideConcentrationMeasurement + "," +
        "totalVolatileOrganicCompoundsConcentrationMeasurement=" + totalVolatileOrganicCompoundsConcentrationMeasurement + "," +
        "pm25ConcentrationMeasurement=" + pm25ConcentrationMeasurement + "," +
        "pm10ConcentrationMeasurement=" + pm10ConcentrationMeasurement + "," + ")"
  }

  /**
   * The base class check comes first; metadata and both groups are compared only for another
   * GoogleFilterDevice.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleFilterDevice &&
      metadata == other.metadata && traits == other.traits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + traits.hashCode() + standardTraits.hashCode()

  /**
   * The traits property is printed under the name googleTraits.
   */
  override fun toString(): String =
    "GoogleFilterDevice(metadata=$metadata,googleTraits=$traits,standardTraits=$standardTraits)"

  /**
   * Wraps GoogleFilterDeviceFactory, letting the class name act as its DeviceTypeFactory.
   */
  companion object : DeviceTypeFactory<GoogleFilterDevice>(GoogleFilterDeviceFactory) {
    /**
     * A compile-time constant, inlined wherever it is referenced.
     */
    const val TYPE_ID: String = "home.matter.6006.types.0118"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleFilterDevice"
  }
}
