/*
 * Builds a dishwasher device object from whatever traits a device's trait provider exposes. The
 * object hands the base MatterDeviceTypeFactory a type id, a false flag and the eight trait
 * factories listed here. createType collects metadata for the traits the provider has and passes
 * it to the caller's builder. It then wraps the same provider in Google and standard trait
 * groupings before constructing the device.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedOperationalState
import com.google.home.google.ExtendedTemperatureControl
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * Factory for the Dishwasher device type.
 */
internal object DishwasherDeviceTypeFactory :
    MatterDeviceTypeFactory(
        Id("home.matter.0000.types.0075"),
        false,
        listOf(
            OperationalState,
            Identify,
            OnOff,
            TemperatureControl,
            DishwasherMode,
            DishwasherAlarm,
            ExtendedTemperatureControl,
            ExtendedOperationalState,
          ),
      ) {

    /**
     * The metadata list keeps the declaration order, so a provider with only OnOff and Identify
     * yields [Identify, OnOff]; a provider with none of the traits still yields a device, built
     * from an empty list.
     */
    override fun createType(
        metadataBuilder: (traits: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts,
    ): DishwasherDevice {
        // Metadata of every supported trait the provider actually has
        val traitsMetadata = listOfNotNull(
            traitProvider.metadata(OperationalState),
            traitProvider.metadata(Identify),
            traitProvider.metadata(OnOff),
            traitProvider.metadata(TemperatureControl),
            traitProvider.metadata(DishwasherMode),
            traitProvider.metadata(DishwasherAlarm),
            traitProvider.metadata(ExtendedTemperatureControl),
            traitProvider.metadata(ExtendedOperationalState),
        )
        // Both groupings and the device itself read from the same traitProvider instance.
        val googleTraits = DishwasherDevice.GoogleTraits(traitProvider)
        val standardTraits = DishwasherDevice.StandardTraits(traitProvider)
        // The builder runs once per call, here, and its result becomes the device metadata;
        // arguments must match the DishwasherDevice constructor order.
        return DishwasherDevice(
            metadataBuilder(traitsMetadata),
            traitProvider,
            eventProvider,
            partsProvider,
            googleTraits,
            standardTraits,
        )
    }
}
