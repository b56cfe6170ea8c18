/*
 * Defines the power control device type, whose sole trait is the standard OnOff, and builds
 * GooglePowerControlDevice objects. createType forwards to createDevice, which fetches OnOff
 * metadata and runs it through the caller's builder. The device gets only a standard trait group
 * and no Google trait group.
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

internal object PowerControlDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0167"),
    isUtilityType = false,
    traits =
      listOf(
        OnOff,
      ),
  ) {
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GooglePowerControlDevice {
    // Yields one OnOff entry, or an empty list when the provider has no OnOff metadata.
    val traitMetadatas: List<Trait.TraitMetadata> =
      listOfNotNull(
        traitProvider.metadata(OnOff),
      )
    // StandardTraits is built on the same provider that is passed to the device.
    val standardTraits = GooglePowerControlDevice.StandardTraits(traitProvider = traitProvider)
    return GooglePowerControlDevice(
      metadata = metadataBuilder(traitMetadatas),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = standardTraits,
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
