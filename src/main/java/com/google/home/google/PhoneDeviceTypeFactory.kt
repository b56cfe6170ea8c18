/*
 * Defines the phone device type, which carries the Geofence trait alone, and builds
 * GooglePhoneDevice objects. createType delegates to createDevice. There the Geofence metadata,
 * when the provider has any, becomes device metadata through the caller's builder, and the device
 * gets the providers plus a Google trait group on the same trait provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object PhoneDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0131"),
    isUtilityType = false,
    traits = listOf(Geofence),
  ) {
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GooglePhoneDevice {
    // The list is either a single Geofence entry or empty. An empty list still reaches the
    // builder.
    val traitMetadatas: List<Trait.TraitMetadata> =
      listOfNotNull(
        traitProvider.metadata(Geofence),
      )
    val googleTraits = GooglePhoneDevice.GoogleTraits(traitProvider = traitProvider)
    return GooglePhoneDevice(
      metadata = metadataBuilder(traitMetadatas),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = googleTraits,
    )
  }

  override fun createType(
    metadataConfigurator: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partProvider: HasParts,
  ): DeviceType =
    createDevice(
      metadataBuilder = metadataConfigurator,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partProvider,
    )
}
