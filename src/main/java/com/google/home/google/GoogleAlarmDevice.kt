/*
 * Models an alarm-style device whose capabilities come as two holders of optional traits: one for
 * Google-specific traits and one for Matter standard traits. Each trait is fetched lazily from a
 * TraitProvider. The device class hands its providers to the DeviceType base and adds value
 * equality, hashing and a readable string on top of the two holders. Trait lookups happen on the
 * first read of a property, not at construction, so building a device costs little, while equals,
 * hashCode and toString resolve every trait they touch. The companion object is the factory the
 * base type reports, and it also holds the type's constants.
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
import com.google.home.matter.standard.Pm10ConcentrationMeasurement
import com.google.home.matter.standard.Pm25ConcentrationMeasurement
import com.google.home.matter.standard.PressureMeasurement
import com.google.home.matter.standard.PumpConfigurationAndControl
import com.google.home.matter.standard.SmokeCoAlarm
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurement

/**
 * Binds metadata and two prebuilt trait holders to one device. This class does no trait lookup
 * itself; traitProvider, eventProvider and partsProvider go straight to the DeviceType base
 * constructor.
 */
class GoogleAlarmDevice
internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  // Points at the companion, so the base type and any caller reach the same single factory object
  // for every GoogleAlarmDevice.
  override val factory: DeviceTypeFactory<GoogleAlarmDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // The base class check runs before the identity shortcut, so every result, even comparing a
    // device with itself, first depends on DeviceType.equals returning true.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleAlarmDevice) return false
    // Comparing the holders reads their lazy traits on both devices, which triggers any lookups
    // not yet made; metadata is compared only after both holders match.
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Metadata and base state are left out, which still fits equals: devices that compare equal
    // have equal holders and so equal sums. With both holders empty, each holder hashes to 1, so
    // the device hashes to 1 + 1 + 1 = 3.
    return googleTraits.hashCode() + 1 + standardTraits.hashCode()
  }

  override fun toString(): String =
    buildString {
        // Builds the text from the holders' properties directly rather than calling their
        // toString, so the field list here has to be kept in step with the holder classes by hand.
        // Every entry, the last included, ends in a comma, giving output such as
        // "smokeLevelConcentrationMeasurement=null,),standardTraits=StandardTraits(".
        append("GoogleAlarmDevice(")
        append("metadata=$metadata,")
        // These lines read each trait, so reading this string forces every lazy trait in both
        // holders to resolve.
        append("googleTraits=GoogleTraits(")
        append("extendedAirQuality=${googleTraits.extendedAirQuality},")
        append("preFilterMonitoring=${googleTraits.preFilterMonitoring},")
        append("max2FilterMonitoring=${googleTraits.max2FilterMonitoring},")
        append("filterMonitoring=${googleTraits.filterMonitoring},")
        append("speedMeasurement=${googleTraits.speedMeasurement},")
        append("leafWetnessMeasurement=${googleTraits.leafWetnessMeasurement},")
        append("soilMoistureMeasurement=${googleTraits.soilMoistureMeasurement},")
        append("smokeLevelConcentrationMeasurement=${googleTraits.smokeLevelConcentrationMeasurement},")
        append("),")
        append("standardTraits=StandardTraits(")
        append("smokeCoAlarm=${standardTraits.smokeCoAlarm},")
        append(
          "carbonMonoxideConcentrationMeasurement=${standardTraits.carbonMonoxideConcentrationMeasurement},"
        )
        append("airQuality=${standardTraits.airQuality},")
        append("hepaFilterMonitoring=${standardTraits.hepaFilterMonitoring},")
        append("pressureMeasurement=${standardTraits.pressureMeasurement},")
        append("flowMeasurement=${standardTraits.flowMeasurement},")
        append("illuminanceMeasurement=${standardTraits.illuminanceMeasurement},")
        append(
          "carbonDioxideConcentrationMeasurement=${standardTraits.carbonDioxideConcentrationMeasurement},"
        )
        append("pumpConfigurationAndControl=${standardTraits.pumpConfigurationAndControl},")
        append(
          "totalVolatileOrganicCompoundsConcentrationMeasurement=${standardTraits.totalVolatileOrganicCompoundsConcentrationMeasurement},"
        )
        append("booleanState=${standardTraits.booleanState},")
        append("pm25ConcentrationMeasurement=${standardTraits.pm25ConcentrationMeasurement},")
        append("pm10ConcentrationMeasurement=${standardTraits.pm10ConcentrationMeasurement},")
        append("),")
        append(")")
      }
      .toString()

  // Holds the Google-namespace traits. The provider is captured only by the lazy initializers.
  // Each property runs its lookup once and caches whatever the provider returns, null included,
  // for the life of this holder. Kotlin's default lazy is synchronized, so concurrent first reads
  // still make a single lookup per property.
  class GoogleTraits(traitProvider: TraitProvider) {

    /** Google Extended Air Quality trait. */
    val extendedAirQuality: ExtendedAirQuality? by lazy { traitProvider.trait(ExtendedAirQuality) }

    /** Google Pre-Filter Monitoring trait. */
    val preFilterMonitoring: PreFilterMonitoring? by lazy { traitProvider.trait(PreFilterMonitoring) }

    /** Google Max2 Filter Monitoring trait. */
    val max2FilterMonitoring: Max2FilterMonitoring? by lazy { traitProvider.trait(Max2FilterMonitoring) }

    /** Google Filter Monitoring trait. */
    val filterMonitoring: FilterMonitoring? by lazy { traitProvider.trait(FilterMonitoring) }

    /** Google Speed Measurement trait. */
    val speedMeasurement: SpeedMeasurement? by lazy { traitProvider.trait(SpeedMeasurement) }

    /** Google Leaf Wetness Measurement trait. */
    val leafWetnessMeasurement: LeafWetnessMeasurement? by lazy {
      traitProvider.trait(LeafWetnessMeasurement)
    }

    /** Google Soil Moisture Measurement trait. */
    val soilMoistureMeasurement: SoilMoistureMeasurement? by lazy {
      traitProvider.trait(SoilMoistureMeasurement)
    }

    /** Google Smoke Level Concentration Measurement trait. */
    val smokeLevelConcentrationMeasurement: SmokeLevelConcentrationMeasurement? by lazy {
      traitProvider.trait(SmokeLevelConcentrationMeasurement)
    }

    // Reading each property here triggers any lookup not yet made, so printing a fresh holder
    // resolves all eight traits.
    override fun toString(): String = buildString {
      append("GoogleTraits(")
      append("extendedAirQuality=$extendedAirQuality,")
      append("preFilterMonitoring=$preFilterMonitoring,")
      append("max2FilterMonitoring=$max2FilterMonitoring,")
      append("filterMonitoring=$filterMonitoring,")
      append("speedMeasurement=$speedMeasurement,")
      append("leafWetnessMeasurement=$leafWetnessMeasurement,")
      append("soilMoistureMeasurement=$soilMoistureMeasurement,")
      append("smokeLevelConcentrationMeasurement=$smokeLevelConcentrationMeasurement,")
      append(")")
    }

    // Compares the traits one by one with their own equals, so holders built from different
    // provider instances are equal when every resolved trait matches, null matching null. An early
    // mismatch returns before the remaining properties are read.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (extendedAirQuality != other.extendedAirQuality) return false
      if (preFilterMonitoring != other.preFilterMonitoring) return false
      if (max2FilterMonitoring != other.max2FilterMonitoring) return false
      if (filterMonitoring != other.filterMonitoring) return false
      if (speedMeasurement != other.speedMeasurement) return false
      if (leafWetnessMeasurement != other.leafWetnessMeasurement) return false
      if (soilMoistureMeasurement != other.soilMoistureMeasurement) return false
      if (smokeLevelConcentrationMeasurement != other.smokeLevelConcentrationMeasurement)
        return false
      return true
    }

    override fun hashCode(): Int {
      // An absent trait counts as 0, and the constant 1 is added once. Because the parts are
      // summed, swapping values between properties does not change the hash, and Int overflow
      // simply wraps. With no traits present the result is 1.
      var result = extendedAirQuality?.hashCode() ?: 0
      result += 1
      result += (preFilterMonitoring?.hashCode() ?: 0)
      result += (max2FilterMonitoring?.hashCode() ?: 0)
      result += (filterMonitoring?.hashCode() ?: 0)
      result += (speedMeasurement?.hashCode() ?: 0)
      result += (leafWetnessMeasurement?.hashCode() ?: 0)
      result += (soilMoistureMeasurement?.hashCode() ?: 0)
      result += (smokeLevelConcentrationMeasurement?.hashCode() ?: 0)
      return result
    }
  }

  // Uses the same lazy, cached, nullable lookup scheme as GoogleTraits, here for the thirteen
  // Matter standard traits imported above, each resolved through the provider independently.
  class StandardTraits(traitProvider: TraitProvider) {

    /** Matter Smoke CO Alarm trait. */
    val smokeCoAlarm: SmokeCoAlarm? by lazy { traitProvider.trait(SmokeCoAlarm) }

    /** Matter Carbon Monoxide Concentration Measurement trait. */
    val carbonMonoxideConcentrationMeasurement: CarbonMonoxideConcentrationMeasurement? by lazy {
      traitProvider.trait(CarbonMonoxideConcentrationMeasurement)
    }

    /** Matter Air Quality trait. */
    val airQuality: AirQuality? by lazy { traitProvider.trait(AirQuality) }

    /** Matter Hepa Filter Monitoring trait. */
    val hepaFilterMonitoring: HepaFilterMonitoring? by lazy { traitProvider.trait(HepaFilterMonitoring) }

    /** Matter Pressure Measurement trait. */
    val pressureMeasurement: PressureMeasurement? by lazy { traitProvider.trait(PressureMeasurement) }

    /** Matter Flow Measurement trait. */
    val flowMeasurement: FlowMeasurement? by lazy { traitProvider.trait(FlowMeasurement) }

    /** Matter Illuminance Measurement trait. */
    val illuminanceMeasurement: IlluminanceMeasurement? by lazy {
      traitProvider.trait(IlluminanceMeasurement)
    }

    /** Matter Carbon Dioxide Concentration Measurement trait. */
    val carbonDioxideConcentrationMeasurement: CarbonDioxideConcentrationMeasurement? by lazy {
      traitProvider.trait(CarbonDioxideConcentrationMeasurement)
    }

    /** Matter Pump Configuration And Control trait. */
    val pumpConfigurationAndControl: PumpConfigurationAndControl? by lazy {
      traitProvider.trait(PumpConfigurationAndControl)
    }

    /** Matter Total Volatile Organic Compounds Concentration Measurement trait. */
    val totalVolatileOrganicCompoundsConcentrationMeasurement:
      TotalVolatileOrganicCompoundsConcentrationMeasurement? by lazy {
      traitProvider.trait(TotalVolatileOrganicCompoundsConcentrationMeasurement)
    }

    /** Matter Boolean State trait. */
    val booleanState: BooleanState? by lazy { traitProvider.trait(BooleanState) }

    /** Matter Pm2.5 Concentration Measurement trait. */
    val pm25ConcentrationMeasurement: Pm25ConcentrationMeasurement? by lazy {
      traitProvider.trait(Pm25ConcentrationMeasurement)
    }

    /** Matter Pm10 Concentration Measurement trait. */
    val pm10ConcentrationMeasurement: Pm10ConcentrationMeasurement? by lazy {
      traitProvider.trait(Pm10ConcentrationMeasurement)
    }

    /**
     * Like GoogleTraits.toString, this reads every property and so resolves all thirteen lookups
     * on first use.
     */
    override fun toString(): String = buildString {
      append("StandardTraits(")
      append("smokeCoAlarm=$smokeCoAlarm,")
      append("carbonMonoxideConcentrationMeasurement=$carbonMonoxideConcentrationMeasurement,")
      append("airQuality=$airQuality,")
      append("hepaFilterMonitoring=$hepaFilterMonitoring,")
      append("pressureMeasurement=$pressureMeasurement,")
      append("flowMeasurement=$flowMeasurement,")
      append("illuminanceMeasurement=$illuminanceMeasurement,")
      append("carbonDioxideConcentrationMeasurement=$carbonDioxideConcentrationMeasurement,")
      append("pumpConfigurationAndControl=$pumpConfigurationAndControl,")
      append(
        "totalVolatileOrganicCompoundsConcentrationMeasurement=$totalVolatileOrganicCompoundsConcentrationMeasurement,"
      )
      append("booleanState=$booleanState,")
      append("pm25ConcentrationMeasurement=$pm25ConcentrationMeasurement,")
      append("pm10ConcentrationMeasurement=$pm10ConcentrationMeasurement,")
      append(")")
    }

    /**
     * Each comparison reads the property on both sides, so equality can force up to thirteen
     * lookups per holder; it stops at the first trait that differs.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (smokeCoAlarm != other.smokeCoAlarm) return false
      if (carbonMonoxideConcentrationMeasurement != other.carbonMonoxideConcentrationMeasurement)
        return false
      if (airQuality != other.airQuality) return false
      if (hepaFilterMonitoring != other.hepaFilterMonitoring) return false
      if (pressureMeasurement != other.pressureMeasurement) return false
      if (flowMeasurement != other.flowMeasurement) return false
      if (illuminanceMeasurement != other.illuminanceMeasurement) return false
      if (carbonDioxideConcentrationMeasurement != other.carbonDioxideConcentrationMeasurement)
        return false
      if (pumpConfigurationAndControl != other.pumpConfigurationAndControl) return false
      if (
        totalVolatileOrganicCompoundsConcentrationMeasurement !=
          other.totalVolatileOrganicCompoundsConcentrationMeasurement
      )
        return false
      if (booleanState != other.booleanState) return false
      if (pm25ConcentrationMeasurement != other.pm25ConcentrationMeasurement) return false
      if (pm10ConcentrationMeasurement != other.pm10ConcentrationMeasurement) return false
      return true
    }

    /**
     * Follows the same scheme as GoogleTraits.hashCode: absent traits add 0 plus one constant 1,
     * so an empty holder hashes to 1.
     */
    override fun hashCode(): Int {
      var result = smokeCoAlarm?.hashCode() ?: 0
      result += 1
      result += (carbonMonoxideConcentrationMeasurement?.hashCode() ?: 0)
      result += (airQuality?.hashCode() ?: 0)
      result += (hepaFilterMonitoring?.hashCode() ?: 0)
      result += (pressureMeasurement?.hashCode() ?: 0)
      result += (flowMeasurement?.hashCode() ?: 0)
      result += (illuminanceMeasurement?.hashCode() ?: 0)
      result += (carbonDioxideConcentrationMeasurement?.hashCode() ?: 0)
      result += (pumpConfigurationAndControl?.hashCode() ?: 0)
      result += (totalVolatileOrganicCompoundsConcentrationMeasurement?.hashCode() ?: 0)
      result += (booleanState?.hashCode() ?: 0)
      result += (pm25ConcentrationMeasurement?.hashCode() ?: 0)
      result += (pm10ConcentrationMeasurement?.hashCode() ?: 0)
      return result
    }
  }

  // Extends DeviceTypeFactory with AlarmDeviceFactory passed to its constructor; the factory
  // property above returns this object.
  companion object :
    DeviceTypeFactory<GoogleAlarmDevice>(AlarmDeviceFactory) {
    /**
     * Type identifier kept exactly as given. As a compile-time constant it is inlined at each use
     * site, so changing it means recompiling the callers that read it.
     */
    const val TYPE_ID = "home.matter.6006.types.0165"
    /**
     * Marks this device type as not a utility type.
     */
    const val IS_UTILITY_TYPE = false

    /**
     * Describes the factory object itself, not any device instance.
     */
    override fun toString(): String = "matter.google.type.GoogleAlarmDevice"
  }
}
