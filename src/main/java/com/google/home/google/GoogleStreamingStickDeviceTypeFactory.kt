/*
 * Builds a GoogleStreamingStickDevice for the device type configured in the
 * MatterDeviceTypeFactory base. Its seven traits are the soundbar's list without
 * ExtendedMediaInput. createType delegates to create. create gathers available trait metadata,
 * converts it with the supplied builder, and wires one trait provider into both the Google and
 * standard trait holders before constructing the device.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.MediaPlayback
import com.google.home.matter.standard.OnOff

internal object GoogleStreamingStickDeviceTypeFactory : MatterDeviceTypeFactory(Id("home.matter.6006.types.0154"),false, listOf(OnOff,ExtendedApplicationLauncher,MediaPlayback,ExtendedMediaPlayback,MediaActivityState,LevelControl,ExtendedLevelControl)) {
  public fun create(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): GoogleStreamingStickDevice {
    // Entries stay in declaration order with nulls removed; a stick lacking ExtendedLevelControl
    // metadata gives six entries ending in LevelControl.
    val metadata =
      listOfNotNull(
        traitProvider.metadata(OnOff),
        traitProvider.metadata(ExtendedApplicationLauncher),
        traitProvider.metadata(MediaPlayback),
        traitProvider.metadata(ExtendedMediaPlayback),
        traitProvider.metadata(MediaActivityState),
        traitProvider.metadata(LevelControl),
        traitProvider.metadata(ExtendedLevelControl),
      )
    val googleTraits = GoogleStreamingStickDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleStreamingStickDevice.StandardTraits(traitProvider)
    return GoogleStreamingStickDevice(
      metadataBuilder(metadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  /**
   * Returns the create result, typed as DeviceType.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = create(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
