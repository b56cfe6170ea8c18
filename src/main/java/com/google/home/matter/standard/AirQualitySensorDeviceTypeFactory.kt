/*
 * Describes one device type by passing an Id, a false flag and a list of fourteen traits to the
 * MatterDeviceTypeFactory superclass, and builds the matching AirQualitySensorDevice on request.
 * createType asks the trait provider for the metadata of each of those traits, drops any it gets
 * no metadata for, and hands the rest to the caller's metadata builder. The providers given to
 * createType go on to the device, along with a StandardTraits built from the same trait provider.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Device type factory for the air quality sensor device type. */
internal object AirQualitySensorDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.002c"),
    false,
    listOf(
      Identify,
      AirQuality,
      TemperatureMeasurement,
      RelativeHumidityMeasurement,
      CarbonMonoxideConcentrationMeasurement,
      CarbonDioxideConcentrationMeasurement,
      NitrogenDioxideConcentrationMeasurement,
      OzoneConcentrationMeasurement,
      Pm25ConcentrationMeasurement,
      FormaldehydeConcentrationMeasurement,
      Pm1ConcentrationMeasurement,
      Pm10ConcentrationMeasurement,
      TotalVolatileOrganicCompoundsConcentrationMeasurement,
      RadonConcentrationMeasurement,
    ),
  ) {

  /**
   * Holds no state of its own; everything the device holds comes from the four arguments, so each
   * call yields a separate device.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): AirQualitySensorDevice {
    // The order here matches the trait list given to the superclass, and listOfNotNull skips null
    // metadata, so a sensor reporting only Identify and TemperatureMeasurement yields a two-entry
    // list, and a sensor reporting none yields an empty one.
    val traitMetadata =
      listOfNotNull(
        traitProvider.metadata(Identify),
        traitProvider.metadata(AirQuality),
        traitProvider.metadata(TemperatureMeasurement),
        traitProvider.metadata(RelativeHumidityMeasurement),
        traitProvider.metadata(CarbonMonoxideConcentrationMeasurement),
        traitProvider.metadata(CarbonDioxideConcentrationMeasurement),
        traitProvider.metadata(NitrogenDioxideConcentrationMeasurement),
        traitProvider.metadata(OzoneConcentrationMeasurement),
        traitProvider.metadata(Pm25ConcentrationMeasurement),
        traitProvider.metadata(FormaldehydeConcentrationMeasurement),
        traitProvider.metadata(Pm1ConcentrationMeasurement),
        traitProvider.metadata(Pm10ConcentrationMeasurement),
        traitProvider.metadata(TotalVolatileOrganicCompoundsConcentrationMeasurement),
        traitProvider.metadata(RadonConcentrationMeasurement),
      )
    // Built from the same provider the metadata was read from, so the StandardTraits and the
    // metadata list draw on one source.
    val traits = AirQualitySensorDevice.StandardTraits(traitProvider)
    // metadataBuilder runs once per call on the filtered list, while the event and parts providers
    // are passed on unchanged.
    return AirQualitySensorDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      traits,
    )
  }
}
