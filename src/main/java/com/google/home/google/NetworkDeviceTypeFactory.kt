/*
 * Declares the network device type with its Matter type id and the NetworkControl, Reboot and
 * SoftwareUpdate traits, and builds GoogleNetworkDevice objects. createType forwards to
 * createDevice, which collects the available trait metadata and turns it into device metadata
 * through the caller's builder. It then passes the providers and one Google trait group to the
 * device.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object NetworkDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0164"),
    isUtilityType = false,
    traits =
      listOf(
        NetworkControl,
        Reboot,
        SoftwareUpdate,
      ),
  ) {
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleNetworkDevice {
    // Null metadata entries are skipped. A provider that lacks Reboot yields a two-item list of
    // NetworkControl and SoftwareUpdate.
    val traitMetadatas: List<Trait.TraitMetadata> =
      listOfNotNull(
        traitProvider.metadata(NetworkControl),
        traitProvider.metadata(Reboot),
        traitProvider.metadata(SoftwareUpdate),
      )
    val googleTraits = GoogleNetworkDevice.GoogleTraits(traitProvider = traitProvider)
    return GoogleNetworkDevice(
      metadata = metadataBuilder(traitMetadatas),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partProvider = partsProvider,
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
