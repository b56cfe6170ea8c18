/*
 * Builds TV device objects for the device type with the id above, declaring ten traits that mix
 * standard Matter traits with extended ones from this package. The static builder queries the
 * trait provider for each trait's metadata in declaration order and passes the non-null results to
 * the caller's metadata builder. It gives the device both a Google and a standard trait holder,
 * built over the same provider. createType forwards to it and returns the device typed as
 * DeviceType.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.Channel
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.MediaPlayback
import com.google.home.matter.standard.OnOff

/** Factory for creating a [GoogleTVDevice]. */
internal object GoogleTvDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0155"),
    traits =
      listOf(
        ExtendedApplicationLauncher,
        Channel,
        ExtendedChannel,
        ExtendedMediaInput,
        MediaPlayback,
        ExtendedMediaPlayback,
        MediaActivityState,
        OnOff,
        LevelControl,
        ExtendedLevelControl,
      ),
    isUtilityType = false,
  ) {
  /**
   * The ten metadata calls follow the superclass traits list one for one and in the same order. A
   * trait added there needs a matching call here, or its metadata never reaches the builder. Nulls
   * are dropped: if only OnOff and LevelControl report metadata, the builder gets those two, OnOff
   * first.
   */
  @JvmStatic
  fun createTvDevice(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleTVDevice =
    GoogleTVDevice(
      metadata =
        metadataBuilder(
          listOfNotNull(
            traitProvider.metadata(ExtendedApplicationLauncher),
            traitProvider.metadata(Channel),
            traitProvider.metadata(ExtendedChannel),
            traitProvider.metadata(ExtendedMediaInput),
            traitProvider.metadata(MediaPlayback),
            traitProvider.metadata(ExtendedMediaPlayback),
            traitProvider.metadata(MediaActivityState),
            traitProvider.metadata(OnOff),
            traitProvider.metadata(LevelControl),
            traitProvider.metadata(ExtendedLevelControl),
          )
        ),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleTVDevice.GoogleTraits(traitProvider),
      standardTraits = GoogleTVDevice.StandardTraits(traitProvider),
    )

  override fun createType(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createTvDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
