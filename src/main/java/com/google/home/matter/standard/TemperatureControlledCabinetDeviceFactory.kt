/*
 * Builds TemperatureControlledCabinetDevice instances for one Matter device type id and declares
 * seven traits the device may carry. createType, the MatterDeviceTypeFactory override, delegates
 * to createCabinetDevice. That method collects whatever trait metadata the provider reports and
 * turns it into device metadata through the supplied builder. It then wires the trait, event and
 * parts providers into the new device together with both trait wrapper objects.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedModeSelect
import com.google.home.google.ExtendedOperationalState
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * The traits passed to the superclass and the traits queried in createCabinetDevice are the same
 * seven in the same order, so keep both lists in step when adding or removing one.
 */
internal object TemperatureControlledCabinetDeviceFactory :
    MatterDeviceTypeFactory(
        id = Id("home.matter.0000.types.0071"),
        isUtilityType = false,
        traits =
            listOf(
                TemperatureControl,
                OvenCavityOperationalState,
                OvenMode,
                RefrigeratorAndTemperatureControlledCabinetMode,
                TemperatureMeasurement,
                ExtendedOperationalState,
                ExtendedModeSelect,
            ),
    ) {

  /**
   * listOfNotNull drops each trait whose metadata comes back null. For example, if only
   * TemperatureControl and TemperatureMeasurement report metadata, metadataBuilder receives a
   * two-element list in that order. GoogleTraits and StandardTraits both wrap the same
   * traitProvider.
   */
  fun createCabinetDevice(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts,
  ): TemperatureControlledCabinetDevice =
      TemperatureControlledCabinetDevice(
          metadata =
              metadataBuilder(
                  listOfNotNull(
                      traitProvider.metadata(TemperatureControl),
                      traitProvider.metadata(OvenCavityOperationalState),
                      traitProvider.metadata(OvenMode),
                      traitProvider.metadata(RefrigeratorAndTemperatureControlledCabinetMode),
                      traitProvider.metadata(TemperatureMeasurement),
                      traitProvider.metadata(ExtendedOperationalState),
                      traitProvider.metadata(ExtendedModeSelect),
                  )
              ),
          traitProvider = traitProvider,
          eventProvider = eventProvider,
          partsProvider = partsProvider,
          googleTraits = TemperatureControlledCabinetDevice.GoogleTraits(traitProvider),
          standardTraits = TemperatureControlledCabinetDevice.StandardTraits(traitProvider),
      )

  /**
   * Delegates with the arguments unchanged.
   */
  override fun createType(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts,
  ): TemperatureControlledCabinetDevice =
      createCabinetDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
