/*
 * Describes the room air conditioner device type, with its identifier and eleven traits, and
 * builds the device. Nine traits come from this package, and ExtendedFanControl and
 * ExtendedThermostat come from the Google set. createType asks the trait provider for each trait's
 * metadata in list order, keeps only the non-null results and hands them to metadataBuilder. It
 * then gives the same provider to both trait groups, along with the event and parts providers.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedFanControl
import com.google.home.google.ExtendedThermostat
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * isUtilityType is false, as for the vacuum type; the eleven traits here should match, one for
 * one, the metadata lookups in createType.
 */
internal object RoomAirConditionerDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.0000.types.0072"),
    isUtilityType = false,
    traits =
      listOf(
        Identify,
        OnOff,
        Thermostat,
        HepaFilterMonitoring,
        ActivatedCarbonFilterMonitoring,
        FanControl,
        ThermostatUserInterfaceConfiguration,
        TemperatureMeasurement,
        RelativeHumidityMeasurement,
        ExtendedFanControl,
        ExtendedThermostat,
      ),
  ) {
  /**
   * When the provider returns null metadata for a trait, listOfNotNull drops that trait, so the
   * list passed to metadataBuilder can be shorter than eleven entries, or even empty.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): RoomAirConditionerDevice =
    RoomAirConditionerDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(Identify),
          traitProvider.metadata(OnOff),
          traitProvider.metadata(Thermostat),
          traitProvider.metadata(HepaFilterMonitoring),
          traitProvider.metadata(ActivatedCarbonFilterMonitoring),
          traitProvider.metadata(FanControl),
          traitProvider.metadata(ThermostatUserInterfaceConfiguration),
          traitProvider.metadata(TemperatureMeasurement),
          traitProvider.metadata(RelativeHumidityMeasurement),
          traitProvider.metadata(ExtendedFanControl),
          traitProvider.metadata(ExtendedThermostat),
        )
      ),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = RoomAirConditionerDevice.GoogleTraits(traitProvider),
      standardTraits = RoomAirConditionerDevice.StandardTraits(traitProvider),
    )
}
