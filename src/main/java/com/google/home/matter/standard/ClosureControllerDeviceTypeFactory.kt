/*
 * Builds a ClosureControllerDevice, a type whose trait list in the base factory is empty, so no
 * trait metadata is gathered.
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
 * Factory for instantiating [ClosureControllerDevice] from a [TraitProvider].
 */
internal object ClosureControllerDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.023e"),
    false,
    emptyList(),
  ) {
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType {
    // The metadata builder gets an empty list. Unlike the Chime and Closure factories, no
    // StandardTraits object is built or passed here.
    return ClosureControllerDevice(
      metadataBuilder(emptyList()),
      traitProvider,
      eventProvider,
      partsProvider
    )
  }
}
