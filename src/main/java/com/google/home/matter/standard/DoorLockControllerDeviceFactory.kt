/*
 * Describes a Matter device type that lists no traits and builds its device object. createType
 * gets a metadata builder and three providers, calls the builder once, and passes the providers
 * unchanged to the DoorLockControllerDevice constructor.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object DoorLockControllerDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.000b"),
    isUtilityType = false,
    traits = emptyList(),
  ) {

  override fun createType(
    metadataBuilder: (traits: List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType {
    // The builder gets an empty list, because this type collects no trait metadata.
    return DoorLockControllerDevice(
      metadata = metadataBuilder(emptyList()),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
    )
  }
}
