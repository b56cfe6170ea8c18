/*
 * Builds the game console device type over eight traits for on/off, application launching, media
 * input and playback, media activity state and level control. createType forwards to
 * createGameConsoleDevice, which asks the provider for each trait's metadata, passes the non-null
 * entries to the caller's metadataBuilder, and returns a GoogleGameConsoleDevice holding Google
 * and standard trait wrappers created from the same provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.MediaPlayback
import com.google.home.matter.standard.OnOff

/**
 * Standard traits and their Extended counterparts appear side by side, such as MediaPlayback with
 * ExtendedMediaPlayback and LevelControl with ExtendedLevelControl; each is listed separately.
 */
internal object GoogleGameConsoleDeviceFactory :
    MatterDeviceTypeFactory(
        Id("home.matter.6006.types.011c"),
        false,
        traits =
            listOf(
                OnOff,
                ExtendedApplicationLauncher,
                ExtendedMediaInput,
                MediaPlayback,
                ExtendedMediaPlayback,
                MediaActivityState,
                LevelControl,
                ExtendedLevelControl,
            ),
    ) {

    override fun createType(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts
    ): DeviceType {
        return createGameConsoleDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
    }

    /**
     * Static for Java; returns the concrete device type.
     */
    @JvmStatic
    fun createGameConsoleDevice(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts,
    ): GoogleGameConsoleDevice {
        // Same eight traits in the same order; if the provider has metadata only for OnOff and
        // LevelControl, the builder receives those two in that order.
        val metadata =
            listOfNotNull(
                traitProvider.metadata(OnOff),
                traitProvider.metadata(ExtendedApplicationLauncher),
                traitProvider.metadata(ExtendedMediaInput),
                traitProvider.metadata(MediaPlayback),
                traitProvider.metadata(ExtendedMediaPlayback),
                traitProvider.metadata(MediaActivityState),
                traitProvider.metadata(LevelControl),
                traitProvider.metadata(ExtendedLevelControl),
            )

        val googleTraits = GoogleGameConsoleDevice.GoogleTraits(traitProvider)
        val standardTraits = GoogleGameConsoleDevice.StandardTraits(traitProvider)

        return GoogleGameConsoleDevice(
            metadata = metadataBuilder(metadata),
            traitProvider = traitProvider,
            eventProvider = eventProvider,
            partsProvider = partsProvider,
            googleTraits = googleTraits,
            standardTraits = standardTraits,
        )
    }
}
