/*
 * Builds a WaterValveDevice from a trait provider plus event and parts providers. The inherited
 * createType entry point forwards to the typed builder, which collects metadata for Identify,
 * ValveConfigurationAndControl and FlowMeasurement, has the caller build device metadata from that
 * list, and combines it with StandardTraits taken from the same provider.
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
 * A device type factory for creating WaterValveDevice device type instances.
 */
internal object WaterValveDeviceTypeFactory :
  MatterDeviceTypeFactory(Id("home.matter.0000.types.0042"), isUtilityType = false, traits = listOf(Identify, ValveConfigurationAndControl, FlowMeasurement)) {
  /**
   * JvmStatic lets Java call the typed builder statically.
   */
  @JvmStatic
  fun createWaterValveDevice(metadataBuilder: (traitMetadataList: List<Trait.TraitMetadata>) -> DeviceType.Metadata, traitProvider: TraitProvider, eventProvider: HasEvents, partsProvider: HasParts): WaterValveDevice {
    // Traits returning null metadata are left out, so a valve without FlowMeasurement produces a
    // two-element list.
    val traitMetadataList = listOfNotNull(traitProvider.metadata(Identify), traitProvider.metadata(ValveConfigurationAndControl), traitProvider.metadata(FlowMeasurement))
    val deviceTypeMetadata = metadataBuilder(traitMetadataList)

    val standardTraits = WaterValveDevice.StandardTraits(traitProvider)
    return WaterValveDevice(
      metadata = deviceTypeMetadata,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = standardTraits,
    )
  }

  /**
   * Generic override that returns the valve typed as DeviceType.
   */
  override fun createType(function: (traitMetadataList: List<Trait.TraitMetadata>) -> DeviceType.Metadata, traitProvider: TraitProvider, eventProvider: HasEvents, partsProvider: HasParts): DeviceType = createWaterValveDevice(function, traitProvider, eventProvider, partsProvider)
}
