package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** A factory for creating [OtherDeviceDevice] instances. */
internal object OtherDeviceDeviceTypeFactory :
  MatterDeviceTypeFactory(Id("home.matter.6006.types.0170"), false, emptyList()) {
  /**
   * metadataBuilder is always called with an empty list here. The trait, event and parts providers pass to
   * OtherDeviceDevice unchanged.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): OtherDeviceDevice =
    OtherDeviceDevice(metadataBuilder(emptyList()), traitProvider, eventProvider, partsProvider)
}
