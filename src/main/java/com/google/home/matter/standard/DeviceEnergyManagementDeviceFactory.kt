/*
 * Builds the device energy management device from a trait provider. createDevice collects metadata
 * for its two traits and passes it to the caller's metadataBuilder to get the device metadata. It
 * then wraps the same provider in a StandardTraits holder and passes everything to the device
 * constructor. createType is the generic MatterDeviceTypeFactory entry point and only delegates to
 * createDevice.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory class for [DeviceEnergyManagementDevice] instances. */
internal object DeviceEnergyManagementDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.050d"),
    true,
    listOf(DeviceEnergyManagement, DeviceEnergyManagementMode),
  ) {
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceEnergyManagementDevice {
    // listOfNotNull drops null results, so the list follows the declared trait order but can be
    // shorter, or even empty.
    val traitMetadata =
      listOfNotNull(
        traitProvider.metadata(DeviceEnergyManagement),
        traitProvider.metadata(DeviceEnergyManagementMode),
      )
    val standardTraits = DeviceEnergyManagementDevice.StandardTraits(traitProvider)
    return DeviceEnergyManagementDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      standardTraits,
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
