/*
 * Builds toy device objects for the device type with the id above, declaring Locator as its only
 * trait. The static builder fetches Locator's metadata from the trait provider and feeds it to the
 * caller's metadata builder. It then hands the device the same trait, event and parts providers
 * plus a Google trait holder over that trait provider. createType only delegates.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating a [GoogleToyDevice]. */
internal object GoogleToyDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0147"),
    traits = listOf(Locator),
    isUtilityType = false,
  ) {
  /**
   * If the provider returns null for Locator, listOfNotNull leaves an empty list, and the device
   * is still built with that metadata.
   */
  @JvmStatic
  fun createToyDevice(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleToyDevice =
    GoogleToyDevice(
      metadata =
        metadataBuilder(
          listOfNotNull(traitProvider.metadata(Locator))
        ),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleToyDevice.GoogleTraits(traitProvider),
    )

  override fun createType(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createToyDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
