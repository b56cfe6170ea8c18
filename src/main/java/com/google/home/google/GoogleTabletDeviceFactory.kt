/*
 * Builds tablet device objects for the device type with the id above, whose only declared trait is
 * Locator. The static builder asks the trait provider for Locator's metadata and passes it to the
 * caller's metadata builder. It then wires the same providers, plus a Google trait holder built
 * over that provider, into the device. createType just forwards to the static builder.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating a [GoogleTabletDevice]. */
internal object GoogleTabletDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0145"),
    traits = listOf(Locator),
    isUtilityType = false,
  ) {
  @JvmStatic
  fun createTabletDevice(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleTabletDevice =
    GoogleTabletDevice(
      metadata =
        metadataBuilder(
          listOfNotNull(traitProvider.metadata(Locator))
        ),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleTabletDevice.GoogleTraits(traitProvider),
    )

  override fun createType(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createTabletDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
