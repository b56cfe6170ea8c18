/*
 * Creates soundbar devices from a fixed type Id and eight power, app-launch, input, playback and
 * volume traits. A creation call gathers whatever trait metadata the provider has, builds Google
 * and standard trait views over that same provider, and hands them with the event and parts
 * providers to a GoogleSoundbarDevice.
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

/** DeviceType for Matter Soundbar devices. */
internal object SoundbarDeviceType :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0151"),
    false,
    listOf(
      OnOff,
      ExtendedApplicationLauncher,
      ExtendedMediaInput,
      MediaPlayback,
      ExtendedMediaPlayback,
      MediaActivityState,
      LevelControl,
      ExtendedLevelControl,
    ),
  ) {
  /**
   * Java callers can reach this as a static method, and it returns the concrete
   * GoogleSoundbarDevice.
   */
  @JvmStatic
  public fun createSoundbarDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleSoundbarDevice {
    // Mirrors the constructor's trait list in the same order. Null metadata is skipped, so a
    // provider lacking ExtendedMediaInput yields seven entries.
    val traitsMetadata =
      listOfNotNull(
        traitProvider.metadata(OnOff),
        traitProvider.metadata(ExtendedApplicationLauncher),
        traitProvider.metadata(ExtendedMediaInput),
        traitProvider.metadata(MediaPlayback),
        traitProvider.metadata(ExtendedMediaPlayback),
        traitProvider.metadata(MediaActivityState),
        traitProvider.metadata(LevelControl),
        traitProvider.metadata(ExtendedLevelControl),
      )
    // Both trait views are built from the same provider as the metadata, so they reflect the same
    // trait source.
    val googleTraits = GoogleSoundbarDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleSoundbarDevice.StandardTraits(traitProvider)
    return GoogleSoundbarDevice(
      metadataBuilder(traitsMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  /**
   * Generic entry point that forwards to createSoundbarDevice.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createSoundbarDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
