/*
 * Builds a ChimeDevice for the Chime and Identify traits. createType hands off to createDevice,
 * which gathers the trait metadata the provider has and turns it into device metadata through the
 * caller's builder. It then wraps the providers together with a StandardTraits view.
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
 * Factory for instantiating [ChimeDevice] from a [TraitProvider].
 */
internal object ChimeDeviceTypeFactory : MatterDeviceTypeFactory(
  Id("home.matter.0000.types.0146"),
  false,
  listOf(Chime, Identify),
) {
  /**
   * Static for Java callers, and it returns the concrete ChimeDevice rather than DeviceType.
   */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): ChimeDevice {
    // Null metadata is dropped, so a provider lacking Identify yields a one-item list holding only
    // Chime's.
    val traitMetadataList: List<Trait.TraitMetadata> = listOfNotNull(
      traitProvider.metadata(Chime),
      traitProvider.metadata(Identify)
    )
    val traits = ChimeDevice.StandardTraits(traitProvider)
    return ChimeDevice(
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
