/*
 * Builds ventilator device objects for the device type with the id above, declaring twenty traits.
 * These cover smoke and CO alarms, gas and particle concentrations, filter monitoring,
 * environmental measurements, a boolean state and on/off. The static builder asks the trait
 * provider for each trait's metadata in declaration order and passes the non-null results to the
 * caller's metadata builder. The device receives the same trait, event and parts providers, along
 * with a Google and a standard trait holder built over that provider. createType only forwards to
 * the static builder.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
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

/** Factory for creating a [GoogleVentilatorDevice]. */
internal object GoogleVentilatorDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0149"),
    traits =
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
        TotalVolatileOrganicCompoundsConcentrationMeasurement,
        BooleanState,
        LeafWetnessMeasurement,
        SoilMoistureMeasurement,
        Pm25ConcentrationMeasurement,
        Pm10ConcentrationMeasurement,
        SmokeLevelConcentrationMeasurement,
        OnOff,
      ),
    isUtilityType = false,
  ) {
  @JvmStatic
  fun createVentilatorDevice(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleVentilatorDevice =
    GoogleVentilatorDevice(
      metadata =
        metadataBuilder(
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
            traitProvider.metadata(TotalVolatileOrganicCompoundsConcentrationMeasurement),
            traitProvider.metadata(BooleanState),
            traitProvider.metadata(LeafWetnessMeasurement),
            traitProvider.metadata(SoilMoistureMeasurement),
            traitProvider.metadata(Pm25ConcentrationMeasurement),
            traitProvider.metadata(Pm10ConcentrationMeasurement),
            traitProvider.metadata(SmokeLevelConcentrationMeasurement),
            traitProvider.metadata(OnOff),
          )
        ),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleVentilatorDevice.GoogleTraits(traitProvider),
      standardTraits = GoogleVentilatorDevice.StandardTraits(traitProvider),
    )

  /**
   * Returns the ventilator device typed as DeviceType; all of the work happens in
   * createVentilatorDevice.
   */
  override fun createType(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createVentilatorDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
