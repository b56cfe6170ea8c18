/*
 * Registers the speaker device type under its Id with seven traits, mixing the standard OnOff and
 * LevelControl traits with the traits from the google package, and builds SpeakerDevice instances.
 * createDevice gathers metadata for every listed trait from the trait provider, passes the
 * non-null entries to the caller's metadata builder, and gives the device both a GoogleTraits and
 * a StandardTraits view of the same trait provider.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedApplicationLauncher
import com.google.home.google.ExtendedLevelControl
import com.google.home.google.ExtendedMediaInput
import com.google.home.google.ExtendedMediaPlayback
import com.google.home.google.MediaActivityState
import com.google.home.matter.MatterDeviceTypeFactory

internal object SpeakerDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.0000.types.0022"),
    isUtilityType = false,
    traits =
      listOf(
        OnOff,
        LevelControl,
        ExtendedApplicationLauncher,
        ExtendedLevelControl,
        ExtendedMediaPlayback,
        ExtendedMediaInput,
        MediaActivityState,
      ),
  ) {
  @JvmStatic
  internal fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): SpeakerDevice =
    SpeakerDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(OnOff),
          traitProvider.metadata(LevelControl),
          traitProvider.metadata(ExtendedApplicationLauncher),
          traitProvider.metadata(ExtendedLevelControl),
          traitProvider.metadata(ExtendedMediaPlayback),
          traitProvider.metadata(ExtendedMediaInput),
          traitProvider.metadata(MediaActivityState),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      SpeakerDevice.GoogleTraits(traitProvider),
      SpeakerDevice.StandardTraits(traitProvider),
    )

  /**
   * Implements the base factory hook by delegating to createDevice, returning the speaker typed
   * only as DeviceType.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
