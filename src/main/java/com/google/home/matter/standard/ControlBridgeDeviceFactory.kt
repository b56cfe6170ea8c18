/*
 * Builds a ControlBridgeDevice for type id home.matter.0000.types.0840, whose only declared trait
 * is Identify. createControlBridgeDevice gathers Identify's metadata if the provider has it and
 * feeds that list to the caller's builder. It then wraps the provider, event and parts sources and
 * a standard trait group into the device. createType just forwards to it positionally.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

@Suppress("UNCHECKED_CAST")
internal object ControlBridgeDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0840"),
    false,
    listOf(Identify),
  ) {

  fun createControlBridgeDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): ControlBridgeDevice {
    // Without Identify metadata the builder gets an empty list rather than a null entry, and the
    // device is still built.
    val traitMetadataList: List<Trait.TraitMetadata> = listOfNotNull(traitProvider.metadata(Identify))

    val standardTraits = ControlBridgeDevice.StandardTraits(traitProvider)

    return ControlBridgeDevice(
      metadata = metadataBuilder(traitMetadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = standardTraits,
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createControlBridgeDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
