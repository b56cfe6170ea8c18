package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.SmokeCoAlarmSettings
import com.google.home.google.SmokeLevelConcentrationMeasurement
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * [DeviceType](https://developers.home.google.com/reference/com/google/home/DeviceType) for Matter
 * Smoke/CO Alarm. See
 * [SmokeCOAlarmDevice](https://developers.home.google.com/matter/reference/device-types/smoke-co-alarm)
 */
internal object SmokeCoAlarmDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0076"),
    isUtilityType = false,
    traits = listOf(
        Identify,
        SmokeCoAlarm,
        TemperatureMeasurement,
        RelativeHumidityMeasurement,
        CarbonMonoxideConcentrationMeasurement,
        SmokeLevelConcentrationMeasurement,
        SmokeCoAlarmSettings,
      ),
  ) {

  /**
   * [DeviceType](https://developers.home.google.com/reference/com/google/home/DeviceType) for
   * Matter Smoke/CO Alarm. See
   * [SmokeCOAlarmDevice](https://developers.home.google.com/matter/reference/device-types/smoke-co-alarm)
   *
   * @param metadataBuilder [DeviceType.Metadata] builder
   * @param traitProvider [TraitProvider] for creating [Trait]s
   * @param eventProvider [HasEvents] to provide access to incoming events (if any)
   * @param partsProvider [HasParts] to provide access to individual parts (if any)
   * @return [SmokeCOAlarmDevice]
   */
  fun createSmokeCoAlarmDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): SmokeCOAlarmDevice {
    // Null metadata is dropped here, just as in the other device factories. These seven entries
    // mirror requiredTraits in the same order. That includes SmokeLevelConcentrationMeasurement
    // and SmokeCoAlarmSettings, which come from com.google.home.google rather than this package.
    // Adding or removing a required trait means editing both lists.
    val traitMetadataSet =
      listOfNotNull(
        traitProvider.metadata(Identify),
        traitProvider.metadata(SmokeCoAlarm),
        traitProvider.metadata(TemperatureMeasurement),
        traitProvider.metadata(RelativeHumidityMeasurement),
        traitProvider.metadata(CarbonMonoxideConcentrationMeasurement),
        traitProvider.metadata(SmokeLevelConcentrationMeasurement),
        traitProvider.metadata(SmokeCoAlarmSettings),
      )
    // This device has two trait holders: GoogleTraits here and StandardTraits below. Both are
    // built from the same traitProvider.
    val googleTraits = SmokeCOAlarmDevice.GoogleTraits(traitProvider)
    val standardTraits = SmokeCOAlarmDevice.StandardTraits(traitProvider)
    // The metadata is built from the filtered list, so it may list fewer traits than
    // requiredTraits. Both holders must be passed, or the device constructor call will not
    // compile.
    return SmokeCOAlarmDevice(
      metadata = metadataBuilder(traitMetadataSet),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = googleTraits,
      standardTraits = standardTraits,
    )
  }

  /**
   * [DeviceType](https://developers.home.google.com/reference/com/google/home/DeviceType) for
   * Matter Smoke/CO Alarm. See
   * [SmokeCOAlarmDevice](https://developers.home.google.com/matter/reference/device-types/smoke-co-alarm)
   *
   * @param metadataBuilder [DeviceType.Metadata] builder
   * @param traitProvider [TraitProvider] for creating [Trait]s
   * @param eventProvider [HasEvents] to provide access to incoming events (if any)
   * @param partsProvider [HasParts] to provide access to individual parts (if any)
   * @return [SmokeCOAlarmDevice]
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ) =
    createSmokeCoAlarmDevice(
      metadataBuilder = metadataBuilder,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
    )
}
