/*
 * Registers the clothing device type under its Id, with Locator as its only trait, and builds
 * GoogleClothingDevice instances. createType is the generic entry point and hands off to
 * createClothingDevice. That method asks the trait provider for Locator metadata, and
 * listOfNotNull drops it if it is null. metadataBuilder then gets either a one-item list or an
 * empty one. The same provider is then given to the device and to its GoogleTraits holder.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** A factory for the Matter clothing device type (GoogleClothingDevice). */
internal object ClothingDeviceFactory :
  MatterDeviceTypeFactory(Id("home.matter.6006.types.010c"), false, listOf(Locator)) {

  /** A Matter Clothing Device. */
  fun createClothingDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleClothingDevice =
    GoogleClothingDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(Locator),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleClothingDevice.GoogleTraits(traitProvider),
    )

  /**
   * Returns the concrete GoogleClothingDevice typed as DeviceType, so callers holding the factory
   * generically get the same object.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType =
    createClothingDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
