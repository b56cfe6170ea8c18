/*
 * Builds ThermostatDevice instances for its Matter device type id and declares five traits,
 * including ExtendedThermostat from the google package. createType forwards to
 * createThermostatDevice. That method assembles device metadata from the trait metadata that is
 * available, then wires in the providers and both trait wrapper objects.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedThermostat
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * The second positional argument is isUtilityType, which is false here. The trait list must match,
 * in order, the traits queried in createThermostatDevice.
 */
internal object ThermostatDeviceFactory :
    MatterDeviceTypeFactory(
        Id("home.matter.0000.types.0301"),
        false,
        traits =
        listOf(
            Identify,
            Thermostat,
            EnergyPreference,
            ThermostatUserInterfaceConfiguration,
            ExtendedThermostat
        ),
    ) {

  /**
   * Traits whose metadata is null are skipped. For example, if Identify and ExtendedThermostat are
   * absent, metadataBuilder receives Thermostat, EnergyPreference and
   * ThermostatUserInterfaceConfiguration, in that order.
   */
  fun createThermostatDevice(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts,
  ): ThermostatDevice =
      ThermostatDevice(
          metadata =
              metadataBuilder(
                  listOfNotNull(
                      traitProvider.metadata(Identify),
                      traitProvider.metadata(Thermostat),
                      traitProvider.metadata(EnergyPreference),
                      traitProvider.metadata(ThermostatUserInterfaceConfiguration),
                      traitProvider.metadata(ExtendedThermostat)
                  )
              ),
          traitProvider = traitProvider,
          eventProvider = eventProvider,
          partsProvider = partsProvider,
          googleTraits = ThermostatDevice.GoogleTraits(traitProvider),
          standardTraits = ThermostatDevice.StandardTraits(traitProvider),
      )

  /**
   * Forwards all four arguments unchanged.
   */
  override fun createType(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts,
  ): ThermostatDevice =
      createThermostatDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
