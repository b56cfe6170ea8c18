/*
 * Builds a GoogleStreamingSoundbarDevice for the device type configured in the
 * MatterDeviceTypeFactory base. Its eight traits match the streaming box list without Channel and
 * ExtendedChannel. createType delegates to create. create collects the provider's metadata for
 * those traits and converts it with the caller's builder. It then constructs the device with the
 * Google and standard trait holders, which share the same trait provider, plus the event and parts
 * providers.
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

internal object GoogleStreamingSoundbarDeviceTypeFactory : MatterDeviceTypeFactory(Id("home.matter.6006.types.0153"),false, listOf(OnOff,ExtendedApplicationLauncher,ExtendedMediaInput,MediaPlayback,ExtendedMediaPlayback,MediaActivityState,LevelControl,ExtendedLevelControl)) {
  public fun create(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): GoogleStreamingSoundbarDevice {
    // Traits the provider has no metadata for are left out, so the list can hold anywhere from
    // zero to eight entries, in this order.
    val metadata =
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
    val googleTraits = GoogleStreamingSoundbarDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleStreamingSoundbarDevice.StandardTraits(traitProvider)
    return GoogleStreamingSoundbarDevice(
      metadataBuilder(metadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  /**
   * Delegates to create so the generic path and the typed path build identical devices.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = create(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
