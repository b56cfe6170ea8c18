/*
 * Builds a VideoRemoteControlDevice for type id 002a. The base factory is given six Google trait
 * types. create asks the trait provider for each trait's metadata and keeps only the ones it has,
 * then turns that list into device metadata. It bundles the providers with a GoogleTraits view
 * built from the same provider. createType is the base-class entry point and only forwards to
 * create, so both paths give the same device.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedApplicationLauncher
import com.google.home.google.ExtendedChannel
import com.google.home.google.ExtendedLevelControl
import com.google.home.google.ExtendedMediaInput
import com.google.home.google.ExtendedMediaPlayback
import com.google.home.google.MediaActivityState
import com.google.home.matter.MatterDeviceTypeFactory

/** Device type factory for [VideoRemoteControlDevice] and its Google traits. */
internal object VideoRemoteControlDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.002a"),
    false,
    listOf(
      ExtendedChannel,
      ExtendedApplicationLauncher,
      ExtendedLevelControl,
      ExtendedMediaPlayback,
      ExtendedMediaInput,
      MediaActivityState,
    ),
  ) {

  /** Builds the device from the metadata of the traits the provider has. */
  @JvmStatic
  fun create(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): VideoRemoteControlDevice {
    // listOfNotNull drops traits the provider has no metadata for, and the rest keep this order.
    // If only ExtendedChannel and MediaActivityState answer, the list has two entries; if none
    // answer, it is empty.
    val list =
      listOfNotNull(
        traitProvider.metadata(ExtendedChannel),
        traitProvider.metadata(ExtendedApplicationLauncher),
        traitProvider.metadata(ExtendedLevelControl),
        traitProvider.metadata(ExtendedMediaPlayback),
        traitProvider.metadata(ExtendedMediaInput),
        traitProvider.metadata(MediaActivityState),
      )
    // GoogleTraits reads the same provider, so its trait views match the metadata list above.
    val traits = VideoRemoteControlDevice.GoogleTraits(traitProvider)
    // metadataBuilder runs once per call, on the filtered list only.
    return VideoRemoteControlDevice(
      metadataBuilder(list),
      traitProvider,
      eventProvider,
      partsProvider,
      traits,
    )
  }

  /**
   * The parameter names differ from create's, but the order is the same, so each argument maps
   * straight across.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = create(function, provider, events, parts)
}
