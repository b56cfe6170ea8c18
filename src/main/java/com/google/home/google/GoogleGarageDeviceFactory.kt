/*
 * Builds the garage device type, whose only trait is LockUnlock. createType forwards to
 * createGarageDevice, which looks up that trait's metadata, passes it through the caller's
 * metadataBuilder, and returns a GoogleGarageDevice with a Google trait wrapper; like the elevator
 * factory, it builds no standard trait wrapper.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object GoogleGarageDeviceFactory :
    MatterDeviceTypeFactory(
        Id("home.matter.6006.types.011d"),
        false,
        traits = listOf(LockUnlock),
    ) {

    override fun createType(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts
    ): DeviceType {
        return createGarageDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
    }

    /**
     * Static for Java callers; returns GoogleGarageDevice.
     */
    @JvmStatic
    fun createGarageDevice(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts,
    ): GoogleGarageDevice {
        // With no LockUnlock metadata, listOfNotNull yields an empty list for the builder.
        val metadata =
            listOfNotNull(
                traitProvider.metadata(LockUnlock),
            )

        val googleTraits = GoogleGarageDevice.GoogleTraits(traitProvider)

        return GoogleGarageDevice(
            metadata = metadataBuilder(metadata),
            traitProvider = traitProvider,
            eventProvider = eventProvider,
            partsProvider = partsProvider,
            googleTraits = googleTraits
        )
    }
}
