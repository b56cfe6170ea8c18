/*
 * Defines the pergola device type with the OpenClose and Rotation traits and builds
 * GooglePergolaDevice objects. createType passes everything to createDevice, which gathers
 * metadata for those traits and converts it into device metadata using the caller's builder. It
 * then hands the device the providers plus a Google trait group built on the same trait provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object PergolaDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.012f"),
    isUtilityType = false,
    traits =
      listOf(
        OpenClose,
        Rotation,
      ),
  ) {
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GooglePergolaDevice {
    // Order follows the declared trait list. A provider with Rotation metadata only yields a
    // single-entry list holding Rotation.
    val traitMetadatas: List<Trait.TraitMetadata> =
      listOfNotNull(
        traitProvider.metadata(OpenClose),
        traitProvider.metadata(Rotation),
      )
    val googleTraits = GooglePergolaDevice.GoogleTraits(traitProvider = traitProvider)
    return GooglePergolaDevice(
      metadata = metadataBuilder(traitMetadatas),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partProvider = partsProvider,
      googleTraits = googleTraits,
    )
  }

  /**
   * Exposes the typed builder through the base factory's DeviceType signature.
   */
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
