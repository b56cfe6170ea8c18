/*
 * Builds the freezer device type over TemperatureControl, TemperatureMeasurement and
 * ExtendedTemperatureControl, the same temperature traits the faucet factory uses. createType
 * forwards to createFreezerDevice, which collects available metadata for those three traits, lets
 * the caller's metadataBuilder produce the device metadata, and returns a GoogleFreezerDevice with
 * Google and standard trait wrappers over the shared provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.TemperatureControl
import com.google.home.matter.standard.TemperatureMeasurement

internal object GoogleFreezerDeviceFactory :
    MatterDeviceTypeFactory(
        Id("home.matter.6006.types.011a"),
        false,
        traits = listOf(TemperatureControl, TemperatureMeasurement, ExtendedTemperatureControl),
    ) {

    override fun createType(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts
    ): DeviceType {
        return createFreezerDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
    }

    /**
     * Annotated for static access from Java; returns GoogleFreezerDevice instead of the wider
     * DeviceType.
     */
    @JvmStatic
    fun createFreezerDevice(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts,
    ): GoogleFreezerDevice {
        // Same order as the traits list; nulls are dropped, so if ExtendedTemperatureControl has
        // no metadata the builder receives two entries.
        val metadata =
            listOfNotNull(
                traitProvider.metadata(TemperatureControl),
                traitProvider.metadata(TemperatureMeasurement),
                traitProvider.metadata(ExtendedTemperatureControl),
            )

        val googleTraits = GoogleFreezerDevice.GoogleTraits(traitProvider)
        val standardTraits = GoogleFreezerDevice.StandardTraits(traitProvider)

        return GoogleFreezerDevice(
            metadata = metadataBuilder(metadata),
            traitProvider = traitProvider,
            eventProvider = eventProvider,
            partsProvider = partsProvider,
            googleTraits = googleTraits,
            standardTraits = standardTraits,
        )
    }
}
