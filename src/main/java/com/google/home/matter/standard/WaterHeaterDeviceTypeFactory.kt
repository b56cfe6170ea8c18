/*
 * Builds a WaterHeaterDevice from a trait provider plus event and parts providers. The inherited
 * createType entry point forwards to the typed builder, which collects metadata for the four
 * declared traits, passes it to the caller's metadata builder, and combines the result with
 * StandardTraits built from the same provider.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * A device type factory for creating WaterHeaterDevice device type instances.
 */
internal object WaterHeaterDeviceTypeFactory :
  MatterDeviceTypeFactory(Id("home.matter.0000.types.050f"), isUtilityType = false, traits = listOf(WaterHeaterManagement, WaterHeaterMode, Thermostat, Identify)) {
  /**
   * JvmStatic lets Java callers use the typed builder as a static method on the factory.
   */
  @JvmStatic
  fun createWaterHeaterDevice(metadataBuilder: (traitMetadataList: List<Trait.TraitMetadata>) -> DeviceType.Metadata, traitProvider: TraitProvider, eventProvider: HasEvents, partsProvider: HasParts): WaterHeaterDevice {
    // listOfNotNull skips any trait whose metadata comes back null, so a provider exposing only
    // Thermostat yields a one-element list.
    val traitMetadataList = listOfNotNull(traitProvider.metadata(WaterHeaterManagement), traitProvider.metadata(WaterHeaterMode), traitProvider.metadata(Thermostat), traitProvider.metadata(Identify))
    val deviceTypeMetadata = metadataBuilder(traitMetadataList)

    val standardTraits = WaterHeaterDevice.StandardTraits(traitProvider)
    return WaterHeaterDevice(
      metadata = deviceTypeMetadata,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = standardTraits,
    )
  }

  /**
   * Generic override used by MatterDeviceTypeFactory callers; it returns the same device, typed
   * only as DeviceType.
   */
  override fun createType(function: (traitMetadataList: List<Trait.TraitMetadata>) -> DeviceType.Metadata, traitProvider: TraitProvider, eventProvider: HasEvents, partsProvider: HasParts): DeviceType = createWaterHeaterDevice(function, traitProvider, eventProvider, partsProvider)
}
