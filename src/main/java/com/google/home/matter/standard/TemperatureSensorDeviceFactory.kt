/*
 * Creates TemperatureSensorDevice objects for its Matter device type id and declares three traits.
 * createType hands its arguments to createSensorDevice, which gathers the trait metadata that is
 * present, builds device metadata from it and attaches the three providers.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * The positional arguments are the id, isUtilityType set to false, and the trait list, which must
 * match the traits queried in createSensorDevice.
 */
internal object TemperatureSensorDeviceFactory :
    MatterDeviceTypeFactory(
        Id("home.matter.0000.types.0302"),
        false,
        listOf(Identify, TemperatureMeasurement, ThermostatUserInterfaceConfiguration),
    ) {

  /**
   * Null metadata entries are dropped, so with only TemperatureMeasurement available,
   * metadataBuilder gets a one-element list. Only StandardTraits is built here, with no
   * GoogleTraits.
   */
  fun createSensorDevice(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts,
  ): TemperatureSensorDevice =
      TemperatureSensorDevice(
          metadata =
              metadataBuilder(
                  listOfNotNull(
                      traitProvider.metadata(Identify),
                      traitProvider.metadata(TemperatureMeasurement),
                      traitProvider.metadata(ThermostatUserInterfaceConfiguration)
                  )
              ),
          traitProvider = traitProvider,
          eventProvider = eventProvider,
          partsProvider = partsProvider,
          standardTraits = TemperatureSensorDevice.StandardTraits(traitProvider),
      )

  /**
   * Delegates with the arguments unchanged.
   */
  override fun createType(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts,
  ): TemperatureSensorDevice =
      createSensorDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
