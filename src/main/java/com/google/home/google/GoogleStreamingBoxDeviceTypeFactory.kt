/*
 * Builds a GoogleStreamingBoxDevice for the device type configured in the MatterDeviceTypeFactory
 * base with ten traits, covering on/off, channels, application launching, media input, playback,
 * media activity and level control. createType is a thin override that delegates to create. create
 * reads metadata from the trait provider for each of those traits, and the caller's builder turns
 * the result into DeviceType.Metadata. The same provider backs the GoogleTraits and StandardTraits
 * holders, and the events and parts providers pass straight through to the device.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.Channel
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.MediaPlayback
import com.google.home.matter.standard.OnOff

internal object GoogleStreamingBoxDeviceTypeFactory : MatterDeviceTypeFactory(Id("home.matter.6006.types.0152"),false, listOf(OnOff,Channel,ExtendedApplicationLauncher,ExtendedChannel,ExtendedMediaInput,MediaPlayback,ExtendedMediaPlayback,MediaActivityState,LevelControl,ExtendedLevelControl)) {
  public fun create(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): GoogleStreamingBoxDevice {
    // Entries follow the constructor's trait order, and listOfNotNull drops unsupported ones; for
    // example, a box with no Channel or ExtendedChannel metadata yields eight entries.
    val metadata =
      listOfNotNull(
        traitProvider.metadata(OnOff),
        traitProvider.metadata(Channel),
        traitProvider.metadata(ExtendedApplicationLauncher),
        traitProvider.metadata(ExtendedChannel),
        traitProvider.metadata(ExtendedMediaInput),
        traitProvider.metadata(MediaPlayback),
        traitProvider.metadata(ExtendedMediaPlayback),
        traitProvider.metadata(MediaActivityState),
        traitProvider.metadata(LevelControl),
        traitProvider.metadata(ExtendedLevelControl),
      )
    val googleTraits = GoogleStreamingBoxDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleStreamingBoxDevice.StandardTraits(traitProvider)
    return GoogleStreamingBoxDevice(
      metadataBuilder(metadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  /**
   * Returns the object that create builds, widened to DeviceType so it satisfies the base
   * factory's signature.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = create(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
