package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating a virtual device. */
internal object GoogleVirtualDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0169"),
    traits = emptyList(),
    isUtilityType = false,
  ) {
  /**
   * With no required traits, the builder receives an empty list. The return type
   * is narrowed to GoogleVirtualDeviceDevice.
   */
  override fun createType(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleVirtualDeviceDevice =
    GoogleVirtualDeviceDevice(
      metadata = metadataBuilder(emptyList()),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
    )
}
