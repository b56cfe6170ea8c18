/*
 * Builds window covering controller devices from a trait provider, and registers Identify with the
 * base factory as the only listed trait. createType delegates to the static createDevice.
 * createDevice collects the Identify metadata that is present, turns it into device metadata
 * through the caller's builder, and wraps that metadata, the three providers and the standard
 * trait grouping into the device.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for [WindowCoveringControllerDevice]. */
internal object WindowCoveringControllerDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0203"),
    false,
    listOf(Identify),
  ) {

  /**
   * Routing through createDevice keeps one construction path, whether the call comes through the
   * base factory or through the static method.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): WindowCoveringControllerDevice = createDevice(metadataBuilder, provider, events, parts)

  /** Creates a [WindowCoveringControllerDevice] with the given [metadataBuilder]. */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): WindowCoveringControllerDevice {
    // listOfNotNull drops Identify when the provider returns null metadata for it, so the builder
    // gets either an empty list or a one-element list.
    val traitMetadata = listOfNotNull(traitProvider.metadata(Identify))
    val standardTraits = WindowCoveringControllerDevice.StandardTraits(traitProvider)
    // The arguments follow the constructor's order: built metadata, trait provider, event
    // provider, parts provider, then standard traits.
    return WindowCoveringControllerDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      standardTraits,
    )
  }
}
