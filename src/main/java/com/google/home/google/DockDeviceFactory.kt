package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** A factory for the Matter dock device type (GoogleDockDevice). */
internal object DockDeviceFactory :
  MatterDeviceTypeFactory(Id("home.matter.6006.types.0111"), false, emptyList()) {

  /**
   * No traits are declared, so metadataBuilder receives an empty list, and no trait
   * holder is passed to the device constructor.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType =
    GoogleDockDevice(
      metadataBuilder(emptyList()),
      traitProvider,
      eventProvider,
      partsProvider,
    )
}
