/*
 * Creates GenericSwitchDevice objects for the device type id given to the superclass, which lists
 * Identify and Switch as its traits. createType is the generic entry point and delegates to
 * createGenericSwitch. That method gathers trait metadata, builds device metadata through the
 * caller's builder, and wires the providers into the new device.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating [GenericSwitchDevice] instances. */
internal object GenericSwitchDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.000f"),
    isUtilityType = false,
    traits = listOf(Identify, Switch),
  ) {
  fun createGenericSwitch(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GenericSwitchDevice {
    // listOfNotNull drops any trait the provider has no metadata for, so a device without Switch
    // metadata gives a one-element list.
    val traitMetadataList = listOfNotNull(traitProvider.metadata(Identify), traitProvider.metadata(Switch))

    return GenericSwitchDevice(
      metadata = metadataBuilder(traitMetadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = GenericSwitchDevice.StandardTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType {
    return createGenericSwitch(metadataBuilder, traitProvider, eventProvider, partsProvider)
  }
}
