/*
 * Builds the dimmer switch device, whose only declared trait is Identify. createDevice turns that
 * trait's metadata into device metadata through the caller's builder, wraps the provider in
 * StandardTraits and constructs the device. createType delegates to it.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory class for [DimmerSwitchDevice] instances. */
internal object DimmerSwitchDeviceFactory :
  MatterDeviceTypeFactory(Id("home.matter.0000.types.0104"), false, listOf(Identify)) {
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DimmerSwitchDevice {
    // Holds one entry, or none when the provider returns null metadata for Identify.
    val traitMetadata = listOfNotNull(traitProvider.metadata(Identify))
    val standardTraits = DimmerSwitchDevice.StandardTraits(traitProvider)
    return DimmerSwitchDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      standardTraits,
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
