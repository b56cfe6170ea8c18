package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating a [GoogleToiletDevice]. */
internal object GoogleToiletDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0146"),
    traits = emptyList(),
    isUtilityType = false,
  ) {
  /**
   * No traits are required, so an empty list is passed to the builder, and no trait
   * holders are attached.
   */
  override fun createType(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleToiletDevice =
    GoogleToiletDevice(
      metadata = metadataBuilder(emptyList()),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
    )
}
