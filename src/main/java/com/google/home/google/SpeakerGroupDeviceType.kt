/*
 * Creates speaker-group devices from a fixed type Id and three traits: LevelControl,
 * ExtendedLevelControl and OnOff. A creation call builds metadata from whichever of those traits
 * the provider describes, then returns a GoogleSpeakerGroupDevice that also carries Google and
 * standard trait views over that provider.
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

/** DeviceType for Matter SpeakerGroup devices. */
internal object SpeakerGroupDeviceType :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.013f"),
    false,
    listOf(
      LevelControl,
      ExtendedLevelControl,
      OnOff,
    ),
  ) {
  @JvmStatic
  public fun createSpeakerGroupDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleSpeakerGroupDevice {
    // Traits with null metadata are left out. If only OnOff is missing, the list has the two
    // level-control entries.
    val traitsMetadata =
      listOfNotNull(
        traitProvider.metadata(LevelControl),
        traitProvider.metadata(ExtendedLevelControl),
        traitProvider.metadata(OnOff),
      )
    val googleTraits = GoogleSpeakerGroupDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleSpeakerGroupDevice.StandardTraits(traitProvider)
    // Receives the built metadata, the original providers, and both trait views.
    return GoogleSpeakerGroupDevice(
      metadataBuilder(traitsMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  /**
   * Generic factory entry point, forwarding to createSpeakerGroupDevice.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createSpeakerGroupDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
