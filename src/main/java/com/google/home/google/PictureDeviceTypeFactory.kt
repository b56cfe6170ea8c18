/*
 * Defines the picture device type with Locator as its only trait and builds GooglePictureDevice
 * objects. createType forwards to createDevice, which fetches Locator metadata from the provider
 * and lets the caller's builder turn that list into device metadata. It then hands the device its
 * providers and a Google trait group.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object PictureDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0132"),
    isUtilityType = false,
    traits =
      listOf(
        Locator,
      ),
  ) {
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GooglePictureDevice {
    // A provider with no Locator metadata yields an empty list, not an error. What the builder
    // does with that list decides the device metadata.
    val traitMetadatas: List<Trait.TraitMetadata> =
      listOfNotNull(
        traitProvider.metadata(Locator),
      )
    val googleTraits = GooglePictureDevice.GoogleTraits(traitProvider = traitProvider)
    return GooglePictureDevice(
      metadata = metadataBuilder(traitMetadatas),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = googleTraits,
    )
  }

  override fun createType(
    metadataConfigurator: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partProvider: HasParts,
  ): DeviceType =
    createDevice(
      metadataBuilder = metadataConfigurator,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partProvider,
    )
}
