/*
 * Builds the fireplace device type over OnOff, Toggles and ExtendedModeSelect. createType forwards
 * to createFireplaceDevice, which gathers the provider's metadata for those traits, passes it
 * through the caller's metadataBuilder, and returns a GoogleFireplaceDevice holding Google and
 * standard trait wrappers created from the same provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OnOff

internal object GoogleFireplaceDeviceFactory :
    MatterDeviceTypeFactory(
        Id("home.matter.6006.types.0119"),
        false,
        traits = listOf(OnOff, Toggles, ExtendedModeSelect),
    ) {

    override fun createType(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts
    ): DeviceType {
        return createFireplaceDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
    }

    /**
     * Static entry point for Java callers, returning the concrete device type.
     */
    @JvmStatic
    fun createFireplaceDevice(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts,
    ): GoogleFireplaceDevice {
        // A trait without metadata is left out by listOfNotNull, so a provider with only OnOff
        // metadata yields a one-element list.
        val metadata =
            listOfNotNull(
                traitProvider.metadata(OnOff),
                traitProvider.metadata(Toggles),
                traitProvider.metadata(ExtendedModeSelect),
            )

        // Both wrappers read from the same traitProvider that is also handed to the device.
        val googleTraits = GoogleFireplaceDevice.GoogleTraits(traitProvider)
        val standardTraits = GoogleFireplaceDevice.StandardTraits(traitProvider)

        return GoogleFireplaceDevice(
            metadata = metadataBuilder(metadata),
            traitProvider = traitProvider,
            eventProvider = eventProvider,
            partsProvider = partsProvider,
            googleTraits = googleTraits,
            standardTraits = standardTraits,
        )
    }
}
