/*
 * Builds wallet device objects for the device type with the id above, declaring only the Locator
 * trait. The static builder takes Locator's metadata from the trait provider and passes it to the
 * caller's metadata builder. It then creates the device with the same providers and a Google trait
 * holder backed by that trait provider. createType merely delegates to the static builder.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating a [GoogleWalletDevice]. */
internal object GoogleWalletDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.014a"),
    traits = listOf(Locator),
    isUtilityType = false,
  ) {
  /**
   * The metadata list holds at most one entry; a null from the provider for Locator is dropped by
   * listOfNotNull, leaving it empty.
   */
  @JvmStatic
  fun createWalletDevice(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleWalletDevice =
    GoogleWalletDevice(
      metadata =
        metadataBuilder(
          listOfNotNull(traitProvider.metadata(Locator))
        ),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleWalletDevice.GoogleTraits(traitProvider),
    )

  override fun createType(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createWalletDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
