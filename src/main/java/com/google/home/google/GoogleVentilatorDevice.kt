/*
 * Models a ventilator as a typed device with seven Google traits and thirteen standard traits,
 * split into two groups. Each group fetches a trait from the TraitProvider only when it is first
 * read and keeps it afterwards. The companion object is the factory returned by every instance and
 * holds the id constants. equals stops at the first differing trait, while hashCode and toString
 * read all twenty, so they can start many lookups at once.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.AirQuality
import com.google.home.matter.standard.BooleanState
import com.google.home.matter.standard.CarbonDioxideConcentrationMeasurement
import com.google.home.matter.standard.CarbonMonoxideConcentrationMeasurement
import com.google.home.matter.standard.FlowMeasurement
import com.google.home.matter.standard.HepaFilterMonitoring
import com.google.home.matter.standard.IlluminanceMeasurement
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.Pm10ConcentrationMeasurement
import com.google.home.matter.standard.Pm25ConcentrationMeasurement
import com.google.home.matter.standard.PressureMeasurement
import com.google.home.matter.standard.SmokeCoAlarm
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurement

/** Device type for GoogleVentilator, built by [GoogleVentilatorDeviceFactory]. */
class GoogleVentilatorDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * A val set to the companion object, so every instance returns that one factory.
   */
  override val factory: DeviceTypeFactory<GoogleVentilatorDevice> = GoogleVentilatorDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Separate from airQuality in StandardTraits; each has its own lookup and cache.
     */
    val extendedAirQuality: ExtendedAirQuality? by lazy { traitProvider.trait(ExtendedAirQuality) }
    /**
     * preFilterMonitoring, max2FilterMonitoring and filterMonitoring are separate lookups, as is
     * hepaFilterMonitoring in StandardTraits, so any mix of them may be null.
     */
    val preFilterMonitoring: PreFilterMonitoring? by lazy { traitProvider.trait(PreFilterMonitoring) }
    val max2FilterMonitoring: Max2FilterMonitoring? by lazy { traitProvider.trait(Max2FilterMonitoring) }
    val filterMonitoring: FilterMonitoring? by lazy { traitProvider.trait(FilterMonitoring) }
    val leafWetnessMeasurement: LeafWetnessMeasurement? by lazy { traitProvider.trait(LeafWetnessMeasurement) }
    val soilMoistureMeasurement: SoilMoistureMeasurement? by lazy { traitProvider.trait(SoilMoistureMeasurement) }
    /**
     * Also declared in the weather station's GoogleTraits; the lazy holder here belongs to this
     * instance and shares no cache with that one.
     */
    val smokeLevelConcentrationMeasurement: SmokeLevelConcentrationMeasurement? by lazy { traitProvider.trait(SmokeLevelConcentrationMeasurement) }

    /**
     * Comparison follows declaration order, so a difference in extendedAirQuality is found with
     * one lookup per side, while a difference in smokeLevelConcentrationMeasurement needs all
     * seven.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        extendedAirQuality == other.extendedAirQuality &&
        preFilterMonitoring == other.preFilterMonitoring &&
        max2FilterMonitoring == other.max2FilterMonitoring &&
        filterMonitoring == other.filterMonitoring &&
        leafWetnessMeasurement == other.leafWetnessMeasurement &&
        soilMoistureMeasurement == other.soilMoistureMeasurement &&
        smokeLevelConcentrationMeasurement == other.smokeLevelConcentrationMeasurement)

    /**
     * Seven terms plus 1: if only filterMonitoring is present, with hash 9, the result is 10. Sums
     * that pass Int.MAX_VALUE wrap to negative.
     */
    override fun hashCode(): Int =
      1 + (extendedAirQuality?.hashCode() ?: 0) +
        (preFilterMonitoring?.hashCode() ?: 0) +
        (max2FilterMonitoring?.hashCode() ?: 0) +
        (filterMonitoring?.hashCode() ?: 0) +
        (leafWetnessMeasurement?.hashCode() ?: 0) +
        (soilMoistureMeasurement?.hashCode() ?: 0) +
        (smokeLevelConcentrationMeasurement?.hashCode() ?: 0)

    /**
     * There are seven comma-terminated entries, and absent traits print as null.
     */
    override fun toString(): String =
      "GoogleTraits(" + "extendedAirQuality=" + extendedAirQuality + "," +
        "preFilterMonitoring=" + preFilterMonitoring + "," +
        "max2FilterMonitoring=" + max2FilterMonitoring + "," +
        "filterMonitoring=" + filterMonitoring + "," +
        "leafWetnessMeasurement=" + leafWetnessMeasurement + "," +
        "soilMoistureMeasurement=" + soilMoistureMeasurement + "," +
        "smokeLevelConcentrationMeasurement=" + smokeLevelConcentrationMeasurement + "," + ")"
  }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * smokeCoAlarm and carbonMonoxideConcentrationMeasurement are fetched independently, so a
     * device may expose one without the other.
     */
    val smokeCoAlarm: SmokeCoAlarm? by lazy { traitProvider.trait(SmokeCoAlarm) }
    val carbonMonoxideConcentrationMeasurement: CarbonMonoxideConcentrationMeasurement? by lazy { traitProvider.trait(CarbonMonoxideConcentrationMeasurement) }
    val airQuality: AirQuality? by lazy { traitProvider.trait(AirQuality) }
    val hepaFilterMonitoring: HepaFilterMonitoring? by lazy { traitProvider.trait(HepaFilterMonitoring) }
    val pressureMeasurement: PressureMeasurement? by lazy { traitProvider.trait(PressureMeasurement) }
    /**
     * flowMeasurement, pressureMeasurement and illuminanceMeasurement are each an independent
     * optional trait; reading one does not fetch the others.
     */
    val flowMeasurement: FlowMeasurement? by lazy { traitProvider.trait(FlowMeasurement) }
    val illuminanceMeasurement: IlluminanceMeasurement? by lazy { traitProvider.trait(IlluminanceMeasurement) }
    val carbonDioxideConcentrationMeasurement: CarbonDioxideConcentrationMeasurement? by lazy { traitProvider.trait(CarbonDioxideConcentrationMeasurement) }
    val totalVolatileOrganicCompoundsConcentrationMeasurement: TotalVolatileOrganicCompoundsConcentrationMeasurement? by lazy { traitProvider.trait(TotalVolatileOrganicCompoundsConcentrationMeasurement) }
    /**
     * booleanState sits among the measurements and holds this same position in equals, hashCode
     * and toString.
     */
    val booleanState: BooleanState? by lazy { traitProvider.trait(BooleanState) }
    val pm25ConcentrationMeasurement: Pm25ConcentrationMeasurement? by lazy { traitProvider.trait(Pm25ConcentrationMeasurement) }
    val pm10ConcentrationMeasurement: Pm10ConcentrationMeasurement? by lazy { traitProvider.trait(Pm10ConcentrationMeasurement) }
    /**
     * Declared last, so equals compares onOff only after the other twelve standard traits matched.
     */
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    /**
     * When every trait matches, this reads thirteen traits per side; the first mismatch ends the
     * chain.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        smokeCoAlarm == other.smokeCoAlarm &&
        carbonMonoxideConcentrationMeasurement == other.carbonMonoxideConcentrationMeasurement &&
        airQuality == other.airQuality &&
        hepaFilterMonitoring == other.hepaFilterMonitoring &&
        pressureMeasurement == other.pressureMeasurement &&
        flowMeasurement == other.flowMeasurement &&
        illuminanceMeasurement == other.illuminanceMeasurement &&
        carbonDioxideConcentrationMeasurement == other.carbonDioxideConcentrationMeasurement &&
        totalVolatileOrganicCompoundsConcentrationMeasurement == other.totalVolatileOrganicCompoundsConcentrationMeasurement &&
        booleanState == other.booleanState &&
        pm25ConcentrationMeasurement == other.pm25ConcentrationMeasurement &&
        pm10ConcentrationMeasurement == other.pm10ConcentrationMeasurement &&
        onOff == other.onOff)

    /**
     * The sum ignores order: pm25ConcentrationMeasurement at 6 and pm10ConcentrationMeasurement at
     * 8, with nothing else present, give 15, and swapping those two hashes gives 15 again.
     */
    override fun hashCode(): Int =
      1 + (smokeCoAlarm?.hashCode() ?: 0) +
        (carbonMonoxideConcentrationMeasurement?.hashCode() ?: 0) +
        (airQuality?.hashCode() ?: 0) +
        (hepaFilterMonitoring?.hashCode() ?: 0) +
        (pressureMeasurement?.hashCode() ?: 0) +
        (flowMeasurement?.hashCode() ?: 0) +
        (illuminanceMeasurement?.hashCode() ?: 0) +
        (carbonDioxideConcentrationMeasurement?.hashCode() ?: 0) +
        (totalVolatileOrganicCompoundsConcentrationMeasurement?.hashCode() ?: 0) +
        (booleanState?.hashCode() ?: 0) +
        (pm25ConcentrationMeasurement?.hashCode() ?: 0) +
        (pm10ConcentrationMeasurement?.hashCode() ?: 0) +
        (onOff?.hashCode() ?: 0)

    /**
     * Prints all thirteen traits in declaration order, so one call resolves every standard trait.
     */
    override fun toString(): String =
      "StandardTraits(" + "smokeCoAlarm=" + smokeCoAlarm + "," +
        "carbonMonoxideConcentrationMeasurement=" + carbonMonoxideConcentrationMeasurement + "," +
        "airQuality=" + airQuality + "," +
        "hepaFilterMonitoring=" + hepaFilterMonitoring + "," +
        "pressureMeasurement=" + pressureMeasurement + "," +
        "flowMeasurement=" + flowMeasurement + "," +
        "illuminanceMeasurement=" + illuminanceMeasurement + "," +
        "carbonDioxideConcentrationMeasurement=" + carbonDioxideConcentrationMeasurement + "," +
        "totalVolatileOrganicCompoundsConcentrationMeasurement=" + totalVolatileOrganicCompoundsConcentrationMeasurement + "," +
        "booleanState=" + booleanState + "," +
        "pm25ConcentrationMeasurement=" + pm25ConcentrationMeasurement + "," +
        "pm10ConcentrationMeasurement=" + pm10ConcentrationMeasurement + "," +
        "onOff=" + onOff + "," + ")"
  }

  /**
   * The is-check runs only after super.equals holds; with the smart cast, metadata and both groups
   * are then compared in turn.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleVentilatorDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  /**
   * Interpolation calls both groups' toString, which resolves all twenty traits.
   */
  override fun toString(): String =
    "GoogleVentilatorDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  companion object : DeviceTypeFactory<GoogleVentilatorDevice>(GoogleVentilatorDeviceFactory) {
    /**
     * A const, copied into calling code at compile time.
     */
    const val TYPE_ID: String = "home.matter.6006.types.0149"

    /**
     * Compile-time false; callers that read it get the literal, not a lookup.
     */
    const val IS_UTILITY_TYPE: Boolean = false

    /**
     * A fixed label rather than the class's qualified name.
     */
    override fun toString(): String = "matter.google.type.GoogleVentilatorDevice"
  }
}
