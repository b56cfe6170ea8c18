/*
 * Defines the passport device type, whose only trait is Locator, and builds GooglePassportDevice
 * objects. The generic createType path hands off to createDevice. There the Locator metadata, if
 * the provider has it, becomes device metadata via the caller's builder, and the device receives
 * the same trait provider as its Google trait group.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object PassportDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.012e"),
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
  ): GooglePassportDevice {
    // An absent Locator gives an empty list rather than a null entry, so the builder never sees
    // null items.
    val traitMetadatas: List<Trait.TraitMetadata> =
      listOfNotNull(
        traitProvider.metadata(Locator),
      )
    val googleTraits = GooglePassportDevice.GoogleTraits(traitProvider = traitProvider)
    return GooglePassportDevice(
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
