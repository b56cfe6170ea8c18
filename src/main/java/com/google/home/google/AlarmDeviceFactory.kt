/*
 * Declares an alarm device type under a fixed Id with 21 traits, mixing Matter standard traits
 * that are imported and traits resolved from this package. When a device is built, createType
 * queries the trait provider for the metadata of each of those traits and keeps only the non-null
 * results. It passes that list once to the caller's metadataBuilder, wraps the provider in
 * GoogleTraits and StandardTraits views, and hands everything to GoogleAlarmDevice. The device is
 * built only from the supplied providers; the factory keeps no state between calls.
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
import com.google.home.matter.standard.PressureMeasurement
import com.google.home.matter.standard.PumpConfigurationAndControl
import com.google.home.matter.standard.SmokeCoAlarm
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurement

/** Factory for creating [GoogleAlarmDevice] instances. */
internal object AlarmDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0165"),
    false,
    listOf(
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
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleAlarmDevice {
    // Queries the same 21 traits as the constructor list, in the same order. listOfNotNull drops
    // any that return null, so a provider reporting only SmokeCoAlarm and BooleanState yields a
    // two-entry list with SmokeCoAlarm first. A trait added to the constructor list but not here
    // is left out of the device metadata.
    val traitMetadata =
      listOfNotNull(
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
    // Both views are given the same traitProvider that is also passed to the device itself.
    val googleTraits = GoogleAlarmDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleAlarmDevice.StandardTraits(traitProvider)
    // Arguments are positional: built metadata, trait provider, event provider, parts provider,
    // then the Google view and the standard view.
    return GoogleAlarmDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }
}
