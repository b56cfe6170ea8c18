/*
 * Registers the doorbell device type with two traits, PushAvStreamTransport and WebRtcLiveView,
 * and builds GoogleDoorbellDevice instances. createDoorbellDevice collects their metadata from the
 * trait provider in that order. Any null is removed, and the remaining list goes to
 * metadataBuilder. When only WebRtcLiveView has metadata, for example, the list holds one entry.
 * Only a GoogleTraits holder is created, sharing the device's provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** A factory for the Matter doorbell device type (GoogleDoorbellDevice). */
internal object DoorbellDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0113"),
    false,
    listOf(
      PushAvStreamTransport,
      WebRtcLiveView,
    ),
  ) {

  /** A Matter Doorbell Device. */
  fun createDoorbellDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleDoorbellDevice =
    GoogleDoorbellDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(PushAvStreamTransport),
          traitProvider.metadata(WebRtcLiveView),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleDoorbellDevice.GoogleTraits(traitProvider),
    )

  /**
   * Generic factory hook that returns createDoorbellDevice's result unchanged.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType =
    createDoorbellDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
