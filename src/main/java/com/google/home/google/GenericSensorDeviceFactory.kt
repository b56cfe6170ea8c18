/*
 * Builds a GoogleGenericSensorDevice, declaring 23 power, alarm, air-quality, filter, flow, pump
 * and measurement traits to the MatterDeviceTypeFactory base. The base calls createType, which
 * forwards to the static create. create asks the provider once per declared trait, keeps only the
 * metadata it returns, and passes that list to the caller's builder to form the device metadata.
 * The device also gets a Google trait holder and a standard trait holder, both built over the same
 * provider that the device itself keeps, so all three read traits from one source.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.AirQuality
import com.google.home.matter.standard.BooleanState
import com.google.home.matter.standard.CarbonDioxideConcentrationMeasurement
import com.google.home.matter.standard.CarbonMonoxideConcentrationMeasurement
import com.google.home.matter.standard.FlowMeasurement
import com.google.home.matter.standard.HepaFilterMonitoring
import com.google.home.matter.standard.IlluminanceMeasurement
import com.google.home.matter.standard.Pm10ConcentrationMeasurement
import com.google.home.matter.standard.Pm25ConcentrationMeasurement
import com.google.home.matter.standard.PowerSource
import com.google.home.matter.standard.PressureMeasurement
import com.google.home.matter.standard.PumpConfigurationAndControl
import com.google.home.matter.standard.SmokeCoAlarm
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurement

/** A [MatterDeviceTypeFactory] for [GoogleGenericSensorDevice]. */
internal object GenericSensorDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.015c"),
    false,
    listOf(
      PowerSource,
      ExtendedPowerSource,
      SmokeCoAlarm,
      CarbonMonoxideConcentrationMeasurement,
      AirQuality,
      ExtendedAirQuality,
      HepaFilterMonitoring,
      PressureMeasurement,
      PreFilterMonitoring,
      Max2FilterMonitoring,
      FilterMonitoring,
      FlowMeasurement,
      IlluminanceMeasurement,
      CarbonDioxideConcentrationMeasurement,
      PumpConfigurationAndControl,
      SpeedMeasurement,
      TotalVolatileOrganicCompoundsConcentrationMeasurement,
      BooleanState,
      LeafWetnessMeasurement,
      SoilMoistureMeasurement,
      Pm25ConcentrationMeasurement,
      Pm10ConcentrationMeasurement,
      SmokeLevelConcentrationMeasurement,
    ),
  ) {
  @JvmStatic
  fun create(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleGenericSensorDevice {
    // The entries follow the base's declared list one for one, so this list and the factory's
    // trait list share an order. listOfNotNull drops every trait that has no metadata. For
    // example, a sensor that exposes only PowerSource, BooleanState and
    // Pm25ConcentrationMeasurement gives the builder a three-entry list in that order. A provider
    // with none of the 23 gives an empty list, and the device is still built.
    val traitMetadataList =
      listOfNotNull(
        traitProvider.metadata(PowerSource),
        traitProvider.metadata(ExtendedPowerSource),
        traitProvider.metadata(SmokeCoAlarm),
        traitProvider.metadata(CarbonMonoxideConcentrationMeasurement),
        traitProvider.metadata(AirQuality),
        traitProvider.metadata(ExtendedAirQuality),
        traitProvider.metadata(HepaFilterMonitoring),
        traitProvider.metadata(PressureMeasurement),
        traitProvider.metadata(PreFilterMonitoring),
        traitProvider.metadata(Max2FilterMonitoring),
        traitProvider.metadata(FilterMonitoring),
        traitProvider.metadata(FlowMeasurement),
        traitProvider.metadata(IlluminanceMeasurement),
        traitProvider.metadata(CarbonDioxideConcentrationMeasurement),
        traitProvider.metadata(PumpConfigurationAndControl),
        traitProvider.metadata(SpeedMeasurement),
        traitProvider.metadata(TotalVolatileOrganicCompoundsConcentrationMeasurement),
        traitProvider.metadata(BooleanState),
        traitProvider.metadata(LeafWetnessMeasurement),
        traitProvider.metadata(SoilMoistureMeasurement),
        traitProvider.metadata(Pm25ConcentrationMeasurement),
        traitProvider.metadata(Pm10ConcentrationMeasurement),
        traitProvider.metadata(SmokeLevelConcentrationMeasurement),
      )

    // The two holders are built before the device and passed in alongside the provider they wrap.
    // A trait added to the declared list and the metadata list may also need handling in whichever
    // holder exposes it.
    val googleTraits = GoogleGenericSensorDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleGenericSensorDevice.StandardTraits(traitProvider)
    return GoogleGenericSensorDevice(
      metadata = metadataBuilder(traitMetadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      traits = googleTraits,
      standardTraits = standardTraits,
    )
  }

  /**
   * This is a plain forward that keeps the abstract entry point and create in step, so a change to
   * create changes both paths.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = create(function, provider, events, parts)
}
