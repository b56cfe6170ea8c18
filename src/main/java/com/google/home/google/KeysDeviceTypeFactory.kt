/*
 * Declares the keys device type, which carries only the Locator trait, and builds GoogleKeysDevice
 * objects. createType forwards to the static builder, which attaches just a Google trait view and
 * builds no standard trait view.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.TraitProvider
import com.google.home.Trait
import com.google.home.matter.MatterDeviceTypeFactory

internal object KeysDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0126"),
    false,
    listOf(Locator),
  ) {

  @JvmStatic
  fun createKeysDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleKeysDevice {
    // If the provider has no Locator metadata, listOfNotNull yields an empty list and the device
    // metadata is built from nothing.
    val metadata = metadataBuilder(listOfNotNull(traitProvider.metadata(Locator)))
    return GoogleKeysDevice(
      metadata = metadata,
      eventProvider = eventProvider,
      traitProvider = traitProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleKeysDevice.GoogleTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createKeysDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
