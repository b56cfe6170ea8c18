/*
 * Declares the notebook device type, which carries only the Locator trait, and builds
 * GoogleNotebookDevice objects. createType delegates to createDevice, which asks the provider for
 * Locator metadata and passes the resulting list to the caller's metadata builder. The device gets
 * that provider along with the event and parts providers and its Google trait group.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object NotebookDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.012d"),
    isUtilityType = false,
    traits = listOf(Locator),
  ) {
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleNotebookDevice {
    // With a single trait the list holds one entry, or is empty when the provider returns no
    // Locator metadata. The builder is called either way.
    val traitMetadatas: List<Trait.TraitMetadata> =
      listOfNotNull(
        traitProvider.metadata(Locator),
      )
    val googleTraits = GoogleNotebookDevice.GoogleTraits(traitProvider = traitProvider)
    return GoogleNotebookDevice(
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
