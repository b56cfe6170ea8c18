/*
 * Represents one smoke and CO alarm device as a DeviceType that exposes two groups of traits,
 * Google ones and standard ones. Each group looks up its traits by type through the TraitProvider
 * on first read and then keeps the result. The companion object is both the factory every instance
 * reports and the holder of the type constants. Device equality needs the base class's equals to
 * pass first, then compares both trait groups field by field, which triggers every pending lookup
 * on both sides.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.SmokeCoAlarmSettings
import com.google.home.google.SmokeLevelConcentrationMeasurement

/** The Matter device type SmokeCOAlarm (0076): its standard traits and the Google traits it holds. */
public class SmokeCOAlarmDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: SmokeCOAlarmDevice.GoogleTraits,
  public val standardTraits: SmokeCOAlarmDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Points at the companion object, so every instance reports one shared factory.
   */
  override val factory: DeviceTypeFactory<SmokeCOAlarmDevice> = Companion

  override val metadata: Metadata = metadata

  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val smokeLevelConcentrationMeasurement: SmokeLevelConcentrationMeasurement? by lazy { traitProvider.trait(SmokeLevelConcentrationMeasurement) }

    public val smokeCoAlarmSettings: SmokeCoAlarmSettings? by lazy { traitProvider.trait(SmokeCoAlarmSettings) }

    /**
     * Each comparison reads the lazy properties of both objects, so calling equals runs any
     * lookups not yet done; a null trait matches only another null.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      smokeLevelConcentrationMeasurement != other.smokeLevelConcentrationMeasurement -> false
      smokeCoAlarmSettings != other.smokeCoAlarmSettings -> false
      else -> true
    }

    /**
     * Sums from 1, with a missing trait adding 0, so a group with no traits hashes to 1. Traits
     * that are equal give equal sums, which keeps this consistent with equals.
     */
    override fun hashCode(): Int = 1 + (smokeLevelConcentrationMeasurement?.hashCode() ?: 0) + (smokeCoAlarmSettings?.hashCode() ?: 0)

    /**
     * The trailing comma before the closing parenthesis is part of the output.
     */
    override fun toString(): String = "GoogleTraits(smokeLevelConcentrationMeasurement=$smokeLevelConcentrationMeasurement,smokeCoAlarmSettings=$smokeCoAlarmSettings,)"
  }

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val smokeCoAlarm: SmokeCoAlarm? by lazy { traitProvider.trait(SmokeCoAlarm) }

    public val temperatureMeasurement: TemperatureMeasurement? by lazy { traitProvider.trait(TemperatureMeasurement) }

    public val relativeHumidityMeasurement: RelativeHumidityMeasurement? by lazy { traitProvider.trait(RelativeHumidityMeasurement) }

    public val carbonMonoxideConcentrationMeasurement: CarbonMonoxideConcentrationMeasurement? by lazy { traitProvider.trait(CarbonMonoxideConcentrationMeasurement) }

    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      identify != other.identify -> false
      smokeCoAlarm != other.smokeCoAlarm -> false
      temperatureMeasurement != other.temperatureMeasurement -> false
      relativeHumidityMeasurement != other.relativeHumidityMeasurement -> false
      carbonMonoxideConcentrationMeasurement != other.carbonMonoxideConcentrationMeasurement -> false
      else -> true
    }

    override fun hashCode(): Int = 1 + (identify?.hashCode() ?: 0) + (smokeCoAlarm?.hashCode() ?: 0) + (temperatureMeasurement?.hashCode() ?: 0) + (relativeHumidityMeasurement?.hashCode() ?: 0) + (carbonMonoxideConcentrationMeasurement?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(identify=$identify,smokeCoAlarm=$smokeCoAlarm,temperatureMeasurement=$temperatureMeasurement,relativeHumidityMeasurement=$relativeHumidityMeasurement,carbonMonoxideConcentrationMeasurement=$carbonMonoxideConcentrationMeasurement,)"
  }

  /**
   * The base class's verdict is checked before the identity shortcut, so a false from super.equals
   * wins even when other is this same object.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is SmokeCOAlarmDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Metadata is left out of the hash, so devices whose trait groups are equal hash alike even if
   * their metadata differs.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "SmokeCOAlarmDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<SmokeCOAlarmDevice>(SmokeCoAlarmDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0076"

    public const val IS_UTILITY_TYPE: Boolean = false

    /**
     * Gives the companion a fixed name distinct from the per-instance toString above.
     */
    override fun toString(): String = "matter.standard.type.SmokeCOAlarmDevice"
  }
}
