/*
 * Creates speaker-pair devices. The trait list matches the speaker-group factory, but the type Id
 * and resulting device class differ. A creation call collects non-null trait metadata, builds
 * Google and standard views over the provider, and returns a GoogleSpeakerPairDevice.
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
import com.google.home.matter.standard.OnOff

/** DeviceType for Matter SpeakerPair devices. */
internal object SpeakerPairDeviceType :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0140"),
    false,
    listOf(
      LevelControl,
      ExtendedLevelControl,
      OnOff,
    ),
  ) {
  @JvmStatic
  public fun createSpeakerPairDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleSpeakerPairDevice {
    // Null entries are dropped in order. A provider with no metadata for any of the three traits
    // yields an empty list for metadataBuilder.
    val traitsMetadata =
      listOfNotNull(
        traitProvider.metadata(LevelControl),
        traitProvider.metadata(ExtendedLevelControl),
        traitProvider.metadata(OnOff),
      )
    val googleTraits = GoogleSpeakerPairDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleSpeakerPairDevice.StandardTraits(traitProvider)
    // The event and parts providers pass through untouched alongside the derived metadata and
    // trait views.
    return GoogleSpeakerPairDevice(
      metadataBuilder(traitsMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  /**
   * Generic entry point, delegating to createSpeakerPairDevice.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createSpeakerPairDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
