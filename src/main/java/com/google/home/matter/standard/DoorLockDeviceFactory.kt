/*
 * Describes the door lock device type, whose listed traits are Identify and DoorLock, and builds
 * the matching device. The typed helper collects the available trait metadata, runs it through the
 * caller's builder, and wires the providers plus a StandardTraits view into the DoorLockDevice.
 * createType only forwards to that helper.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object DoorLockDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.000a"),
    false,
    listOf(Identify, DoorLock),
  ) {

  internal fun createDoorLockDevice(
    metadataBuilder: (traits: List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DoorLockDevice {

    // listOfNotNull drops any null from metadata and keeps the order. So if Identify has no
    // metadata, the builder gets a one-element list holding only DoorLock's.
    val metadata = listOfNotNull(traitProvider.metadata(Identify), traitProvider.metadata(DoorLock))

    return DoorLockDevice(
      type = metadataBuilder(metadata),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      traits = DoorLockDevice.StandardTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (traits: List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType {
    // This returns the same object as the helper, typed as DeviceType. Callers that need
    // DoorLockDevice itself call createDoorLockDevice.
    return createDoorLockDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
  }
}
