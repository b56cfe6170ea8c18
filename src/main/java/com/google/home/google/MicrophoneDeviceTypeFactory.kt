/*
 * Declares the microphone device type with just the standard OnOff trait and builds
 * GoogleMicrophoneDevice objects. It attaches a standard trait view and no Google trait view,
 * matching a trait list that holds no Google trait.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.TraitProvider
import com.google.home.Trait
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OnOff

internal object MicrophoneDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0129"),
    false,
    listOf(OnOff),
  ) {

  @JvmStatic
  fun createMicrophoneDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleMicrophoneDevice {
    // OnOff metadata is the only possible entry; null from the provider leaves the list empty.
    val metadata =
      metadataBuilder(listOfNotNull(traitProvider.metadata(OnOff)))
    // The same provider instance is stored on the device and also given to StandardTraits.
    return GoogleMicrophoneDevice(
      metadata = metadata,
      eventProvider = eventProvider,
      traitProvider = traitProvider,
      partsProvider = partsProvider,
      standardTraits = GoogleMicrophoneDevice.StandardTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createMicrophoneDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
