/*
 * Builds a GoogleIDBadgeDevice whose only declared trait is Locator. createType forwards to
 * create. create passes any Locator metadata from the provider to the caller's metadata builder
 * and attaches a Google trait holder over the same provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object IdBadgeDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0123"),
    false,
    listOf(Locator),
  ) {
  @JvmStatic
  fun create(
    metadataBuilder:
      (
        List<Trait.TraitMetadata>
      ) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleIDBadgeDevice {
    // A provider with no Locator metadata produces an empty list here, and the device is built
    // regardless.
    val traitMetadataList = listOfNotNull(traitProvider.metadata(Locator))

    val googleTraits = GoogleIDBadgeDevice.GoogleTraits(traitProvider)
    return GoogleIDBadgeDevice(
      metadata = metadataBuilder(traitMetadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = googleTraits,
    )
  }

  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = create(function, provider, events, parts)
}
