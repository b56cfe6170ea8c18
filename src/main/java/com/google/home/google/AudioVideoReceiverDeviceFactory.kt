/*
 * Declares an audio-video receiver device type under a fixed Id with eight media, power and level
 * traits. createType collects each trait's metadata from the provider, skipping nulls, and feeds
 * the list to the caller's builder to get device metadata. It then returns a
 * GoogleAudioVideoReceiverDevice with that metadata, the three providers, and Google and standard
 * trait views built from the same trait provider.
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

/** Factory for creating [GoogleAudioVideoReceiverDevice] instances. */
internal object AudioVideoReceiverDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0159"),
    false,
    listOf(
      ExtendedApplicationLauncher,
      ExtendedMediaInput,
      MediaPlayback,
      ExtendedMediaPlayback,
      MediaActivityState,
      OnOff,
      LevelControl,
      ExtendedLevelControl,
    ),
  ) {
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleAudioVideoReceiverDevice {
    // Same eight traits and order as the constructor list. If the provider reports only
    // MediaPlayback and OnOff, the list is those two entries with MediaPlayback first, and the
    // other six are absent from the metadata.
    val traitMetadata =
      listOfNotNull(
        traitProvider.metadata(ExtendedApplicationLauncher),
        traitProvider.metadata(ExtendedMediaInput),
        traitProvider.metadata(MediaPlayback),
        traitProvider.metadata(ExtendedMediaPlayback),
        traitProvider.metadata(MediaActivityState),
        traitProvider.metadata(OnOff),
        traitProvider.metadata(LevelControl),
        traitProvider.metadata(ExtendedLevelControl),
      )
    // Both views take the same traitProvider, so all trait lookups for this device go through one
    // provider.
    val googleTraits = GoogleAudioVideoReceiverDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleAudioVideoReceiverDevice.StandardTraits(traitProvider)
    // The builder is called here, once per device, with the filtered list.
    return GoogleAudioVideoReceiverDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }
}
