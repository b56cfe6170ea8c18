/*
 * Builds CastingVideoClientDevice instances for device type id home.matter.0000.types.0029, whose
 * only declared trait is ContentAppObserver. createType forwards to
 * createCastingVideoClientDevice. That method collects the trait's metadata and runs the caller's
 * builder over it, then wraps the result with the providers and a StandardTraits object.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object CastingVideoClientDeviceFactory : MatterDeviceTypeFactory(
  Id("home.matter.0000.types.0029"),
  isUtilityType = false,
  traits = listOf(ContentAppObserver),
) {
  public fun createCastingVideoClientDevice(
    metadataBuilder: ((List<Trait.TraitMetadata>) -> DeviceType.Metadata),
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): CastingVideoClientDevice {
    // This holds one element if the provider has ContentAppObserver metadata and is empty
    // otherwise, so the builder may receive an empty list.
    val traitMetadata = listOfNotNull(traitProvider.metadata(ContentAppObserver))
    // This is built from the same provider that is passed to the device below.
    val standardTraits = CastingVideoClientDevice.StandardTraits(traitProvider = traitProvider)
    val typeMetadata = metadataBuilder(traitMetadata)
    return CastingVideoClientDevice(
        metadata = typeMetadata,
        traitProvider = traitProvider,
        eventProvider = eventProvider,
        partsProvider = partsProvider,
        standardTraits = standardTraits)
  }

  override fun createType(
    metadataBuilder: ((List<Trait.TraitMetadata>) -> DeviceType.Metadata),
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): CastingVideoClientDevice =
      createCastingVideoClientDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
