/*
 * Builds a GoogleAirCoolerDevice from nine traits: createType forwards to createAirCooler, which
 * collects trait metadata from the TraitProvider, turns it into device metadata through the
 * caller's builder, and wraps the same provider in trait accessors.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.FanControl
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.RelativeHumidityMeasurement
import com.google.home.matter.standard.TemperatureMeasurement
import com.google.home.matter.standard.Thermostat
import com.google.home.matter.standard.ThermostatUserInterfaceConfiguration

/**
 * The trait list here and the metadata lookups in createAirCooler name the same nine traits in the
 * same order, so a trait added to one should be added to the other.
 */
internal object AirCoolerDeviceType :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0100"),
    false,
    listOf(
      OnOff,
      FanControl,
      ExtendedFanControl,
      RelativeHumidityMeasurement,
      RelativeHumidityControl,
      TemperatureMeasurement,
      Thermostat,
      ExtendedThermostat,
      ThermostatUserInterfaceConfiguration,
    ),
  ) {
  /**
   * Only the parameter names change on the way to createAirCooler, so the result is always a
   * GoogleAirCoolerDevice.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType =
    createAirCooler(
      metadataBuilder,
      traitProvider,
      events,
      parts,
    )

  internal fun createAirCooler(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleAirCoolerDevice {
    // listOfNotNull drops each trait whose metadata the provider returns as null, so with only
    // OnOff and Thermostat present the builder receives two entries.
    val metadata =
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(OnOff),
          traitProvider.metadata(FanControl),
          traitProvider.metadata(ExtendedFanControl),
          traitProvider.metadata(RelativeHumidityMeasurement),
          traitProvider.metadata(RelativeHumidityControl),
          traitProvider.metadata(TemperatureMeasurement),
          traitProvider.metadata(Thermostat),
          traitProvider.metadata(ExtendedThermostat),
          traitProvider.metadata(ThermostatUserInterfaceConfiguration),
        )
      )

    // Both accessor sets read through the same traitProvider that is also passed to the device.
    val traits = GoogleAirCoolerDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleAirCoolerDevice.StandardTraits(traitProvider)
    return GoogleAirCoolerDevice(metadata, traitProvider, eventProvider, partsProvider, traits, standardTraits)
  }
}
