/*
 * Builds CameraControllerDevice instances for the device type with id home.matter.0000.types.0147,
 * which declares no traits, by running the caller's metadata builder on an empty list.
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
 * This is a non-utility type, and its empty traits list means no trait metadata is collected for
 * it.
 */
internal object CameraControllerDeviceFactory : MatterDeviceTypeFactory(
  Id("home.matter.0000.types.0147"),
  isUtilityType = false,
  traits = listOf(),
) {
  override fun createType(
    metadataBuilder: ((List<Trait.TraitMetadata>) -> DeviceType.Metadata),
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): CameraControllerDevice {
    // This device type has no associated traits, so the builder is given no trait list.
    @Suppress("UNCHECKED_CAST")
    val typeMetadata = (metadataBuilder as (List<Trait.TraitMetadata>) -> DeviceType.Metadata)(emptyList())
    // The three providers pass through unchanged, and no StandardTraits object is built, unlike
    // the other device factories here.
    return CameraControllerDevice(
      metadata = typeMetadata,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider
    )
  }
}
