/*
 * Builds a GoogleHeadphonesDevice whose only declared trait is Locator. createType forwards to
 * create. create passes any Locator metadata from the provider to the caller's metadata builder
 * and attaches a Google trait holder backed by the same provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object HeadphonesDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0121"),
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
  ): GoogleHeadphonesDevice {
    // When the provider has no Locator metadata, listOfNotNull yields an empty list, and the
    // builder gets zero entries.
    val traitMetadataList = listOfNotNull(traitProvider.metadata(Locator))

    val googleTraits = GoogleHeadphonesDevice.GoogleTraits(traitProvider)

    return GoogleHeadphonesDevice(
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
