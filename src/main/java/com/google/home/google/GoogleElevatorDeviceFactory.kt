/*
 * Builds the elevator device type, which carries a single trait, ElevatorControl. createType
 * delegates to createElevatorDevice, which gathers the trait metadata the provider has, hands it
 * to the caller's metadataBuilder, and wraps the same providers into a GoogleElevatorDevice.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object GoogleElevatorDeviceFactory :
    MatterDeviceTypeFactory(
        Id("home.matter.6006.types.0115"),
        false,
        traits = listOf(ElevatorControl),
    ) {

    override fun createType(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts
    ): DeviceType {
        return createElevatorDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
    }

    /**
     * Also callable from Java as a static method; the return type is the concrete
     * GoogleElevatorDevice rather than DeviceType.
     */
    @JvmStatic
    fun createElevatorDevice(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts,
    ): GoogleElevatorDevice {
        // listOfNotNull drops a null from the provider, so with no ElevatorControl metadata the
        // builder gets an empty list.
        val metadata =
            listOfNotNull(
                traitProvider.metadata(ElevatorControl),
            )

        val googleTraits = GoogleElevatorDevice.GoogleTraits(traitProvider)

        return GoogleElevatorDevice(
            metadata = metadataBuilder(metadata),
            traitProvider = traitProvider,
            eventProvider = eventProvider,
            partsProvider = partsProvider,
            googleTraits = googleTraits
        )
    }
}
