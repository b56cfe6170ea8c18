/*
 * Builds the faucet device type over the six traits passed to the base factory. createType only
 * forwards to createFaucetDevice, which collects whatever trait metadata the provider has, turns
 * it into device metadata through the caller's builder, and constructs a GoogleFaucetDevice that
 * holds Google and standard trait wrappers over the same provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OperationalState
import com.google.home.matter.standard.TemperatureControl
import com.google.home.matter.standard.TemperatureMeasurement

internal object GoogleFaucetDeviceFactory :
    MatterDeviceTypeFactory(
        Id("home.matter.6006.types.0117"),
        false,
        traits =
            listOf(
                TemperatureControl,
                TemperatureMeasurement,
                ExtendedTemperatureControl,
                Dispense,
                OperationalState,
                ExtendedOperationalState
            ),
    ) {

    override fun createType(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts
    ): DeviceType {
        return createFaucetDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
    }

    /**
     * Static for Java callers; returns the concrete GoogleFaucetDevice type.
     */
    @JvmStatic
    fun createFaucetDevice(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts,
    ): GoogleFaucetDevice {
        // Lists the same traits in the same order as the base constructor; listOfNotNull drops any
        // trait the provider returns no metadata for, so if only TemperatureMeasurement and
        // Dispense are present the builder receives a two-element list in that order.
        val metadata =
            listOfNotNull(
                traitProvider.metadata(TemperatureControl),
                traitProvider.metadata(TemperatureMeasurement),
                traitProvider.metadata(ExtendedTemperatureControl),
                traitProvider.metadata(Dispense),
                traitProvider.metadata(OperationalState),
                traitProvider.metadata(ExtendedOperationalState),
            )

        val googleTraits = GoogleFaucetDevice.GoogleTraits(traitProvider)
        val standardTraits = GoogleFaucetDevice.StandardTraits(traitProvider)

        // This device's constructor names the Google wrapper parameter traits, unlike googleTraits
        // in the fireplace and freezer factories.
        return GoogleFaucetDevice(
            metadata = metadataBuilder(metadata),
            traitProvider = traitProvider,
            eventProvider = eventProvider,
            partsProvider = partsProvider,
            traits = googleTraits,
            standardTraits = standardTraits,
        )
    }
}
