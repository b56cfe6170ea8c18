/*
 * Builds weather station device objects for one Matter type id whose trait list mixes standard
 * measurement clusters with ExtendedAirQuality and SmokeLevelConcentrationMeasurement, which come
 * from this package. The base factory calls createType, which forwards to
 * createWeatherStationDevice. That method queries the provider for each of the ten traits, feeds
 * the non-null metadata to the caller's builder, and assembles the device from the result, the
 * providers and two trait holders built from the same provider.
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
import com.google.home.matter.standard.CarbonDioxideConcentrationMeasurement
import com.google.home.matter.standard.CarbonMonoxideConcentrationMeasurement
import com.google.home.matter.standard.Pm10ConcentrationMeasurement
import com.google.home.matter.standard.Pm25ConcentrationMeasurement
import com.google.home.matter.standard.PressureMeasurement
import com.google.home.matter.standard.TemperatureMeasurement
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurement

@OptIn(CanIssueEvent::class, RequiresTrait::class, SupportedTrait::class)
internal object WeatherStationDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.014d"),
    isUtilityType = false,
    traits =
      listOf(
        CarbonMonoxideConcentrationMeasurement,
        AirQuality,
        ExtendedAirQuality,
        PressureMeasurement,
        CarbonDioxideConcentrationMeasurement,
        TotalVolatileOrganicCompoundsConcentrationMeasurement,
        Pm25ConcentrationMeasurement,
        Pm10ConcentrationMeasurement,
        SmokeLevelConcentrationMeasurement,
        TemperatureMeasurement,
      ),
  ) {
  fun createWeatherStationDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleWeatherStationDevice {
    // The order matches the traits list passed to the base factory. If the provider returns
    // metadata only for PressureMeasurement and TemperatureMeasurement, the builder receives a
    // two-element list in that order. If it returns none, the builder receives an empty list.
    val metadata =
      listOfNotNull(
          traitProvider.metadata(CarbonMonoxideConcentrationMeasurement),
          traitProvider.metadata(AirQuality),
          traitProvider.metadata(ExtendedAirQuality),
          traitProvider.metadata(PressureMeasurement),
          traitProvider.metadata(CarbonDioxideConcentrationMeasurement),
          traitProvider.metadata(TotalVolatileOrganicCompoundsConcentrationMeasurement),
          traitProvider.metadata(Pm25ConcentrationMeasurement),
          traitProvider.metadata(Pm10ConcentrationMeasurement),
          traitProvider.metadata(SmokeLevelConcentrationMeasurement),
          traitProvider.metadata(TemperatureMeasurement),
        )
        .let(metadataBuilder)

    // GoogleTraits and StandardTraits are separate holders, both backed by traitProvider, so trait
    // reads go through the same provider as the device's own metadata.
    return GoogleWeatherStationDevice(
      metadata = metadata,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleWeatherStationDevice.GoogleTraits(traitProvider),
      standardTraits = GoogleWeatherStationDevice.StandardTraits(traitProvider),
    )
  }

  /**
   * Overrides the factory hook and upcasts the GoogleWeatherStationDevice to DeviceType without
   * any extra work.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createWeatherStationDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
