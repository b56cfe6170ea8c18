/*
 * Declares the extractor hood device type under a fixed Matter type id with five traits, and
 * builds an ExtractorHoodDevice from a TraitProvider. The provider's metadata for those traits
 * becomes device metadata through the supplied create function, and the provider is wrapped in
 * Google and standard trait groups.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedFanControl
import com.google.home.matter.MatterDeviceTypeFactory

private typealias ExtractorHoodDeviceFactoryProtocol = MatterDeviceTypeFactory

internal object ExtractorHoodDeviceFactory : ExtractorHoodDeviceFactoryProtocol(
    Id("home.matter.0000.types.007a"),
    false,
    listOf(
        FanControl,
        Identify,
        HepaFilterMonitoring,
        ActivatedCarbonFilterMonitoring,
        ExtendedFanControl,
    ),
) {
    override fun createType(
        create: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        events: HasEvents,
        parts: HasParts,
    ): ExtractorHoodDevice {
        // Missing traits are dropped; with only FanControl and HepaFilterMonitoring present,
        // create receives two entries.
        val traitMetadata =
            listOfNotNull(
                traitProvider.metadata(FanControl),
                traitProvider.metadata(Identify),
                traitProvider.metadata(HepaFilterMonitoring),
                traitProvider.metadata(ActivatedCarbonFilterMonitoring),
                traitProvider.metadata(ExtendedFanControl),
            )
        val googleTraits = ExtractorHoodDevice.GoogleTraits(traitProvider)
        val standardTraits = ExtractorHoodDevice.StandardTraits(traitProvider)
        // The same provider backs the device and both trait groups.
        return ExtractorHoodDevice(
            create(traitMetadata),
            traitProvider,
            events,
            parts,
            googleTraits,
            standardTraits,
        )
    }
}
