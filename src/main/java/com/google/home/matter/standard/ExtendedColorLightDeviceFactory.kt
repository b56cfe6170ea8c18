/*
 * Declares the extended colour light device type under a fixed Matter type id with six traits, and
 * builds an ExtendedColorLightDevice from a TraitProvider. It gathers the provider's metadata for
 * those traits, passes it to the supplied create function to get device metadata, and wraps the
 * provider in Google and standard trait groups.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedColorControl
import com.google.home.google.LightEffects
import com.google.home.matter.MatterDeviceTypeFactory

private typealias ExtendedColorLightDeviceFactoryProtocol =
  MatterDeviceTypeFactory

internal object ExtendedColorLightDeviceFactory : ExtendedColorLightDeviceFactoryProtocol(
    Id("home.matter.0000.types.010d"),
    false,
    listOf(Identify, OnOff, LevelControl, ColorControl, LightEffects, ExtendedColorControl),
) {
    override fun createType(
        create: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        events: HasEvents,
        parts: HasParts,
    ): ExtendedColorLightDevice {
        // listOfNotNull drops traits the provider lacks, so a light exposing only OnOff and
        // Identify yields a two-entry list instead of failing.
        val traitMetadata =
            listOfNotNull(
                traitProvider.metadata(Identify),
                traitProvider.metadata(OnOff),
                traitProvider.metadata(LevelControl),
                traitProvider.metadata(ColorControl),
                traitProvider.metadata(LightEffects),
                traitProvider.metadata(ExtendedColorControl),
            )
        val googleTraits = ExtendedColorLightDevice.GoogleTraits(traitProvider)
        val standardTraits = ExtendedColorLightDevice.StandardTraits(traitProvider)
        // create runs once per built device, on the filtered list rather than the full declared
        // trait list.
        return ExtendedColorLightDevice(
            create(traitMetadata),
            traitProvider,
            events,
            parts,
            googleTraits,
            standardTraits,
        )
    }
}
