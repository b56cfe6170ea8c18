/*
 * Describes the doorbell device type, whose listed traits are Identify and Switch, and builds the
 * matching DoorbellDevice. The typed helper collects whatever trait metadata the provider has and
 * passes it through the caller's builder. It then hands the providers and a StandardTraits view
 * built from the trait provider to the device. createType forwards to the helper.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object DoorbellDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0148"),
    isUtilityType = false,
    traits = listOf(Identify, Switch),
  ) {

  internal fun createDoorbellDevice(
    metadataBuilder: (traits: List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DoorbellDevice {

    // Nulls from metadata are dropped and the order is kept. With no Identify metadata, the
    // builder gets a one-element list holding only Switch's.
    val metadata = listOfNotNull(traitProvider.metadata(Identify), traitProvider.metadata(Switch))

    return DoorbellDevice(
      metadata = metadataBuilder(metadata),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = DoorbellDevice.StandardTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (traits: List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType {
    // The result is the same DoorbellDevice, widened to DeviceType.
    return createDoorbellDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
  }
}
