/*
 * Declares the intercom device type, keyed by a fixed Id and carrying the Talk and OnOff traits,
 * and builds GoogleIntercomDevice objects for it. createType, the generic entry point, just
 * delegates to the static builder. That builder turns the traits' metadata into device metadata
 * and wraps the provider in Google and standard trait views.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OnOff

internal object IntercomDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0124"),
    false,
    listOf(Talk, OnOff),
  ) {

  @JvmStatic
  fun createIntercomDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleIntercomDevice {
    // listOfNotNull drops any trait whose metadata the provider returns as null, so the builder
    // gets zero, one or two entries, with Talk first when present.
    val metadata =
      metadataBuilder(
        listOfNotNull(traitProvider.metadata(Talk), traitProvider.metadata(OnOff))
      )
    return GoogleIntercomDevice(
      metadata = metadata,
      eventProvider = eventProvider,
      traitProvider = traitProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleIntercomDevice.GoogleTraits(traitProvider),
      standardTraits = GoogleIntercomDevice.StandardTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createIntercomDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
