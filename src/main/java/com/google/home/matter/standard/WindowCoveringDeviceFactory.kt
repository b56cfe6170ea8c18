/*
 * Builds window covering devices from a trait provider, and registers Identify, WindowCovering and
 * the Google OpenClose trait with the base factory. createType delegates to the static
 * createDevice. createDevice gathers the metadata present for those three traits and turns it into
 * device metadata through the caller's builder. It then hands that metadata, the three providers,
 * and the Google and standard trait groupings to the device constructor.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.OpenClose
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for [WindowCoveringDevice]. */
internal object WindowCoveringDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0202"),
    false,
    listOf(Identify, WindowCovering, OpenClose),
  ) {

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): WindowCoveringDevice = createDevice(metadataBuilder, provider, events, parts)

  /** Creates a [WindowCoveringDevice] with the given [metadataBuilder]. */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): WindowCoveringDevice {
    // A trait whose metadata lookup returns null is left out, and the rest keep their order. For
    // example, if only WindowCovering and OpenClose are present, the builder receives a
    // two-element list in that order.
    val traitMetadata =
      listOfNotNull(
        traitProvider.metadata(Identify),
        traitProvider.metadata(WindowCovering),
        traitProvider.metadata(OpenClose),
      )
    // Both trait groupings are built from the same provider. Google traits are passed before
    // standard traits, which matches the constructor's parameter order.
    val googleTraits = WindowCoveringDevice.GoogleTraits(traitProvider)
    val standardTraits = WindowCoveringDevice.StandardTraits(traitProvider)
    return WindowCoveringDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }
}
