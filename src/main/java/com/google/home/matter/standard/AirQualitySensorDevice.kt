/*
 * Models an air quality sensor as a DeviceType with a single group of fourteen standard Matter
 * traits. All of them are looked up from the TraitProvider the group was built with. The group is
 * built outside this class and passed in, and the device's equality, hash and text form go through
 * it. The companion object is the device's factory. It delegates to
 * AirQualitySensorDeviceTypeFactory and carries the type id string and the utility-type flag.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** The Matter device type AirQualitySensor (002c): its standard traits. */
public class AirQualitySensorDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: AirQualitySensorDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion, so every instance shares one factory object.
   */
  override val factory: DeviceTypeFactory<AirQualitySensorDevice> = Companion

  /**
   * Stored as given; it takes part in toString but not in this class's equals or hashCode.
   */
  override val metadata: Metadata = metadata

  /**
   * Covers the AirQuality trait and a set of measurement traits. None of them is required, and any
   * trait the provider lacks reads as null.
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val airQuality: AirQuality? by lazy { traitProvider.trait(AirQuality) }

    public val temperatureMeasurement: TemperatureMeasurement? by lazy { traitProvider.trait(TemperatureMeasurement) }

    public val relativeHumidityMeasurement: RelativeHumidityMeasurement? by lazy { traitProvider.trait(RelativeHumidityMeasurement) }

    public val carbonMonoxideConcentrationMeasurement: CarbonMonoxideConcentrationMeasurement? by lazy { traitProvider.trait(CarbonMonoxideConcentrationMeasurement) }

    public val carbonDioxideConcentrationMeasurement: CarbonDioxideConcentrationMeasurement? by lazy { traitProvider.trait(CarbonDioxideConcentrationMeasurement) }

    public val nitrogenDioxideConcentrationMeasurement: NitrogenDioxideConcentrationMeasurement? by lazy { traitProvider.trait(NitrogenDioxideConcentrationMeasurement) }

    public val ozoneConcentrationMeasurement: OzoneConcentrationMeasurement? by lazy { traitProvider.trait(OzoneConcentrationMeasurement) }

    public val pm25ConcentrationMeasurement: Pm25ConcentrationMeasurement? by lazy { traitProvider.trait(Pm25ConcentrationMeasurement) }

    public val formaldehydeConcentrationMeasurement: FormaldehydeConcentrationMeasurement? by lazy { traitProvider.trait(FormaldehydeConcentrationMeasurement) }

    public val pm1ConcentrationMeasurement: Pm1ConcentrationMeasurement? by lazy { traitProvider.trait(Pm1ConcentrationMeasurement) }

    public val pm10ConcentrationMeasurement: Pm10ConcentrationMeasurement? by lazy { traitProvider.trait(Pm10ConcentrationMeasurement) }

    public val totalVolatileOrganicCompoundsConcentrationMeasurement: TotalVolatileOrganicCompoundsConcentrationMeasurement? by lazy { traitProvider.trait(TotalVolatileOrganicCompoundsConcentrationMeasurement) }

    public val radonConcentrationMeasurement: RadonConcentrationMeasurement? by lazy { traitProvider.trait(RadonConcentrationMeasurement) }

    /**
     * Walks all fourteen properties in declaration order and returns false at the first
     * difference. Each read runs that trait's lazy lookup, so a full comparison of two groups
     * resolves every trait on both sides.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      identify != other.identify -> false
      airQuality != other.airQuality -> false
      temperatureMeasurement != other.temperatureMeasurement -> false
      relativeHumidityMeasurement != other.relativeHumidityMeasurement -> false
      carbonMonoxideConcentrationMeasurement != other.carbonMonoxideConcentrationMeasurement -> false
      carbonDioxideConcentrationMeasurement != other.carbonDioxideConcentrationMeasurement -> false
      nitrogenDioxideConcentrationMeasurement != other.nitrogenDioxideConcentrationMeasurement -> false
      ozoneConcentrationMeasurement != other.ozoneConcentrationMeasurement -> false
      pm25ConcentrationMeasurement != other.pm25ConcentrationMeasurement -> false
      formaldehydeConcentrationMeasurement != other.formaldehydeConcentrationMeasurement -> false
      pm1ConcentrationMeasurement != other.pm1ConcentrationMeasurement -> false
      pm10ConcentrationMeasurement != other.pm10ConcentrationMeasurement -> false
      totalVolatileOrganicCompoundsConcentrationMeasurement != other.totalVolatileOrganicCompoundsConcentrationMeasurement -> false
      radonConcentrationMeasurement != other.radonConcentrationMeasurement -> false
      else -> true
    }

    /**
     * One plus the sum of all fourteen trait hashes, with absent traits counting as 0, so a group
     * where no trait was found hashes to 1. Because the terms are summed, the order of the
     * properties does not change the result.
     */
    override fun hashCode(): Int = 1 + (identify?.hashCode() ?: 0) + (airQuality?.hashCode() ?: 0) + (temperatureMeasurement?.hashCode() ?: 0) + (relativeHumidityMeasurement?.hashCode() ?: 0) + (carbonMonoxideConcentrationMeasurement?.hashCode() ?: 0) + (carbonDioxideConcentrationMeasurement?.hashCode() ?: 0) + (nitrogenDioxideConcentrationMeasurement?.hashCode() ?: 0) + (ozoneConcentrationMeasurement?.hashCode() ?: 0) + (pm25ConcentrationMeasurement?.hashCode() ?: 0) + (formaldehydeConcentrationMeasurement?.hashCode() ?: 0) + (pm1ConcentrationMeasurement?.hashCode() ?: 0) + (pm10ConcentrationMeasurement?.hashCode() ?: 0) + (totalVolatileOrganicCompoundsConcentrationMeasurement?.hashCode() ?: 0) + (radonConcentrationMeasurement?.hashCode() ?: 0)

    /**
     * Lists every property, so printing the group also resolves all fourteen traits.
     */
    override fun toString(): String = "StandardTraits(identify=$identify,airQuality=$airQuality,temperatureMeasurement=$temperatureMeasurement,relativeHumidityMeasurement=$relativeHumidityMeasurement,carbonMonoxideConcentrationMeasurement=$carbonMonoxideConcentrationMeasurement,carbonDioxideConcentrationMeasurement=$carbonDioxideConcentrationMeasurement,nitrogenDioxideConcentrationMeasurement=$nitrogenDioxideConcentrationMeasurement,ozoneConcentrationMeasurement=$ozoneConcentrationMeasurement,pm25ConcentrationMeasurement=$pm25ConcentrationMeasurement,formaldehydeConcentrationMeasurement=$formaldehydeConcentrationMeasurement,pm1ConcentrationMeasurement=$pm1ConcentrationMeasurement,pm10ConcentrationMeasurement=$pm10ConcentrationMeasurement,totalVolatileOrganicCompoundsConcentrationMeasurement=$totalVolatileOrganicCompoundsConcentrationMeasurement,radonConcentrationMeasurement=$radonConcentrationMeasurement,)"
  }

  /**
   * DeviceType's equals is asked first, and a false there decides. Otherwise the identity check,
   * the type check and the trait group comparison follow in that order.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is AirQualitySensorDevice -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Depends only on the trait group, which equals also requires to match, so equal devices hash
   * alike.
   */
  override fun hashCode(): Int = 1 + standardTraits.hashCode()

  override fun toString(): String =
    "AirQualitySensorDevice(metadata=$metadata,standardTraits=$standardTraits)"

  /**
   * Serves both as the object that factory returns and as the DeviceTypeFactory for this type,
   * built on AirQualitySensorDeviceTypeFactory.
   */
  public companion object : DeviceTypeFactory<AirQualitySensorDevice>(AirQualitySensorDeviceTypeFactory) {
    /**
     * Type id string for this device type; its last segment matches the 002c in the class comment.
     */
    public const val TYPE_ID: String = "home.matter.0000.types.002c"

    public const val IS_UTILITY_TYPE: Boolean = false

    /**
     * Prints a fixed dotted name rather than the Kotlin class name.
     */
    override fun toString(): String = "matter.standard.type.AirQualitySensorDevice"
  }
}
