/*
 * Builds a GoogleGateDevice whose only declared trait is LockUnlock. createType forwards to
 * create. create passes the provider's LockUnlock metadata, when there is any, to the caller's
 * metadata builder, and attaches a Google trait holder backed by the same provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object GateDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.011f"),
    false,
    listOf(
      LockUnlock,
    ),
  ) {
  @JvmStatic
  fun create(
    metadataBuilder:
      (
        List<Trait.TraitMetadata>
      ) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleGateDevice {
    // If the provider gives null for LockUnlock, listOfNotNull leaves this list empty, so the
    // builder gets zero entries while the device is still built.
    val traitMetadataList = listOfNotNull(traitProvider.metadata(LockUnlock))

    val googleTraits = GoogleGateDevice.GoogleTraits(traitProvider)

    return GoogleGateDevice(
      metadata = metadataBuilder(traitMetadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = googleTraits,
    )
  }

  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = create(function, provider, events, parts)
}
