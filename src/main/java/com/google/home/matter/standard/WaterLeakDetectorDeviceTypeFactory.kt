/*
 * Builds a WaterLeakDetectorDevice from a trait provider plus event and parts providers. The
 * inherited createType entry point forwards to the typed builder, which gathers metadata for
 * Identify, BooleanState and BooleanStateConfiguration, lets the caller turn that list into device
 * metadata, and then combines it with StandardTraits drawn from the same provider.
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
 * A device type factory for creating WaterLeakDetectorDevice device type instances.
 */
internal object WaterLeakDetectorDeviceTypeFactory :
  MatterDeviceTypeFactory(Id("home.matter.0000.types.0043"), isUtilityType = false, traits = listOf(Identify, BooleanState, BooleanStateConfiguration)) {
  /**
   * JvmStatic exposes the typed builder to Java as a static method.
   */
  @JvmStatic
  fun createWaterLeakDetectorDevice(metadataBuilder: (traitMetadataList: List<Trait.TraitMetadata>) -> DeviceType.Metadata, traitProvider: TraitProvider, eventProvider: HasEvents, partsProvider: HasParts): WaterLeakDetectorDevice {
    // Null metadata entries are dropped, so with no traits present the metadata builder receives
    // an empty list.
    val traitMetadataList = listOfNotNull(traitProvider.metadata(Identify), traitProvider.metadata(BooleanState), traitProvider.metadata(BooleanStateConfiguration))
    val deviceTypeMetadata = metadataBuilder(traitMetadataList)

    val standardTraits = WaterLeakDetectorDevice.StandardTraits(traitProvider)
    return WaterLeakDetectorDevice(
      metadata = deviceTypeMetadata,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = standardTraits,
    )
  }

  /**
   * Generic override that returns the typed device as a plain DeviceType.
   */
  override fun createType(function: (traitMetadataList: List<Trait.TraitMetadata>) -> DeviceType.Metadata, traitProvider: TraitProvider, eventProvider: HasEvents, partsProvider: HasParts): DeviceType = createWaterLeakDetectorDevice(function, traitProvider, eventProvider, partsProvider)
}
