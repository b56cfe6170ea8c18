package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** A [MatterDeviceTypeFactory] for [GoogleHubDevice]. */
internal object HubDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0168"),
    false,
    emptyList(),
  ) {
  /**
   * With no declared traits, the builder receives an empty list, and the device
   * gets no trait holders.
   */
  override fun createType(
    metadataBuilder: (traits: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    GoogleHubDevice(
      metadata = metadataBuilder(emptyList()),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
    )
}
