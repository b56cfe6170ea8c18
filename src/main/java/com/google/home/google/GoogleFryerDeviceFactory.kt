/*
 * Builds the fryer device type over OnOff, Cook, Timer, OperationalState and
 * ExtendedOperationalState. createType forwards to createFryerDevice, which collects the metadata
 * the provider reports for these five traits, turns it into device metadata through the caller's
 * builder, and constructs a GoogleFryerDevice with Google and standard trait wrappers over the
 * same provider. Event and parts providers are passed through as given.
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
import com.google.home.matter.standard.OperationalState

internal object GoogleFryerDeviceFactory :
    MatterDeviceTypeFactory(
        Id("home.matter.6006.types.011b"),
        false,
        traits =
            listOf(
                OnOff,
                Cook,
                Timer,
                OperationalState,
                ExtendedOperationalState,
            ),
    ) {

    override fun createType(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts
    ): DeviceType {
        return createFryerDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
    }

    /**
     * Static for Java callers; returns the concrete GoogleFryerDevice.
     */
    @JvmStatic
    fun createFryerDevice(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts,
    ): GoogleFryerDevice {
        // Order follows the traits list; listOfNotNull drops missing entries, so metadata for only
        // OnOff and Timer gives a two-element list with OnOff first.
        val metadata =
            listOfNotNull(
                traitProvider.metadata(OnOff),
                traitProvider.metadata(Cook),
                traitProvider.metadata(Timer),
                traitProvider.metadata(OperationalState),
                traitProvider.metadata(ExtendedOperationalState),
            )

        // Both wrappers take the provider directly; neither is given the metadata built above.
        val googleTraits = GoogleFryerDevice.GoogleTraits(traitProvider)
        val standardTraits = GoogleFryerDevice.StandardTraits(traitProvider)

        return GoogleFryerDevice(
            metadata = metadataBuilder(metadata),
            traitProvider = traitProvider,
            eventProvider = eventProvider,
            partsProvider = partsProvider,
            googleTraits = googleTraits,
            standardTraits = standardTraits,
        )
    }
}
