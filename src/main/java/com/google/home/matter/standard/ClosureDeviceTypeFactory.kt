/*
 * Builds a ClosureDevice for the Identify and ClosureControl traits. createType delegates to
 * createDevice, which collects the provider's trait metadata, turns it into device metadata via
 * the caller's builder and adds a StandardTraits view.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * Factory for instantiating [ClosureDevice] from a [TraitProvider].
 */
internal object ClosureDeviceTypeFactory : MatterDeviceTypeFactory(
  Id("home.matter.0000.types.0230"),
  false,
  listOf(Identify, ClosureControl),
) {
  /**
   * Static for Java callers, and it returns ClosureDevice itself so callers need no cast.
   */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): ClosureDevice {
    // Keeps the order Identify, then ClosureControl, and skips any trait without metadata, so if
    // neither has metadata the builder gets an empty list.
    val traitMetadataList: List<Trait.TraitMetadata> = listOfNotNull(
      traitProvider.metadata(Identify),
      traitProvider.metadata(ClosureControl)
    )
    val traits = ClosureDevice.StandardTraits(traitProvider)
    return ClosureDevice(
      metadataBuilder(traitMetadataList),
      traitProvider,
      eventProvider,
      partsProvider,
      traits
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType {
    return createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
  }
}
