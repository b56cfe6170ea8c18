/*
 * Builds water leak sensor device objects for the device type with the id above, declaring the
 * standard BooleanState trait alone. The static builder takes BooleanState's metadata from the
 * trait provider and gives it to the caller's metadata builder. It attaches a standard trait
 * holder over the same provider, and no Google trait holder. createType simply forwards to the
 * static builder.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.BooleanState

/** Factory for creating a [GoogleWaterLeakSensorDevice]. */
internal object GoogleWaterLeakSensorDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.015e"),
    traits = listOf(BooleanState),
    isUtilityType = false,
  ) {
  /**
   * listOfNotNull turns a missing BooleanState metadata into an empty list, so construction goes
   * ahead even when the provider reports nothing.
   */
  @JvmStatic
  fun createWaterLeakSensorDevice(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleWaterLeakSensorDevice =
    GoogleWaterLeakSensorDevice(
      metadata =
        metadataBuilder(
          listOfNotNull(traitProvider.metadata(BooleanState))
        ),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = GoogleWaterLeakSensorDevice.StandardTraits(traitProvider),
    )

  override fun createType(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createWaterLeakSensorDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
