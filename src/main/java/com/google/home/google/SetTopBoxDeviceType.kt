/*
 * Creates set-top box devices. The factory is registered with a fixed type Id and nine traits.
 * Each creation call collects trait metadata from a TraitProvider, wraps that same provider in
 * Google and standard trait views, and passes everything to a GoogleSetTopBoxDevice. createType is
 * the generic entry point and forwards to the typed builder.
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

/** DeviceType for Matter SetTopBox devices. */
internal object SetTopBoxDeviceType :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.015a"),
    false,
    listOf(
      Channel,
      OnOff,
      ExtendedApplicationLauncher,
      ExtendedChannel,
      MediaPlayback,
      ExtendedMediaPlayback,
      MediaActivityState,
      LevelControl,
      ExtendedLevelControl,
    ),
  ) {
  /**
   * Java callers can reach this as a static method on the class, and it returns the concrete
   * device class rather than DeviceType.
   */
  @JvmStatic
  public fun createSetTopBoxDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleSetTopBoxDevice {
    // Asks for the same nine traits in the same order as the constructor list. listOfNotNull drops
    // any trait whose metadata is null, so if only ExtendedChannel returns null the list holds
    // eight entries.
    val traitsMetadata =
      listOfNotNull(
        traitProvider.metadata(Channel),
        traitProvider.metadata(OnOff),
        traitProvider.metadata(ExtendedApplicationLauncher),
        traitProvider.metadata(ExtendedChannel),
        traitProvider.metadata(MediaPlayback),
        traitProvider.metadata(ExtendedMediaPlayback),
        traitProvider.metadata(MediaActivityState),
        traitProvider.metadata(LevelControl),
        traitProvider.metadata(ExtendedLevelControl),
      )
    // The Google and standard trait views both read from the one provider that also supplied the
    // metadata.
    val googleTraits = GoogleSetTopBoxDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleSetTopBoxDevice.StandardTraits(traitProvider)
    return GoogleSetTopBoxDevice(
      metadataBuilder(traitsMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  /**
   * Satisfies the factory contract by delegating, so both paths build the device the same way.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createSetTopBoxDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
