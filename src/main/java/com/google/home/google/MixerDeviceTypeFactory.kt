/*
 * Declares the mixer device type with Cook, OnOff, OperationalState and ExtendedOperationalState
 * traits and builds GoogleMixerDevice objects. createType delegates to the static builder. That
 * builder gathers the four traits' metadata, hands it to the caller's builder, and pairs Google
 * and standard trait views over the same provider.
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
import com.google.home.matter.standard.OperationalState

/**
 * Cook and ExtendedOperationalState come from this package, while OnOff and OperationalState are
 * the imported standard traits.
 */
internal object MixerDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.012a"),
    false,
    listOf(
      Cook,
      OnOff,
      OperationalState,
      ExtendedOperationalState,
    ),
  ) {

  @JvmStatic
  fun createMixerDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleMixerDevice {
    // Lookups follow the trait list order; absent metadata is skipped, so the list may hold fewer
    // than four entries.
    val metadata =
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(Cook),
          traitProvider.metadata(OnOff),
          traitProvider.metadata(OperationalState),
          traitProvider.metadata(ExtendedOperationalState),
        )
      )
    return GoogleMixerDevice(
      metadata = metadata,
      eventProvider = eventProvider,
      traitProvider = traitProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleMixerDevice.GoogleTraits(traitProvider),
      standardTraits = GoogleMixerDevice.StandardTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createMixerDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
