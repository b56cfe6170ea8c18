/*
 * Declares a bed device type under a fixed Id with the Toggles and ExtendedModeSelect traits.
 * createType gathers their metadata from the provider, drops nulls, passes the list to the
 * caller's builder, and returns a GoogleBedDevice with that metadata, the providers, and a single
 * GoogleTraits view.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating [GoogleBedDevice] instances. */
internal object BedDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0105"),
    false,
    listOf(Toggles, ExtendedModeSelect),
  ) {
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleBedDevice {
    // Between zero and two entries, Toggles first when both are reported.
    val traitMetadata =
      listOfNotNull(
        traitProvider.metadata(Toggles),
        traitProvider.metadata(ExtendedModeSelect),
      )
    val googleTraits = GoogleBedDevice.GoogleTraits(traitProvider)
    return GoogleBedDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
    )
  }
}
