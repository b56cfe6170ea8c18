/*
 * Builds the rain detection sensor device type around the single standard BooleanState trait.
 * createType forwards to createRainDetectionSensorDevice. That method turns BooleanState's
 * metadata into device metadata and builds the device with only a StandardTraits wrapper over the
 * same traitProvider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.BooleanState

/** Factory for creating [GoogleRainDetectionSensorDevice] instances. */
internal object RainDetectionSensorDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.015f"),
    isUtilityType = false,
    traits = listOf(BooleanState),
  ) {
  /**
   * Returns the typed result of createRainDetectionSensorDevice as a plain DeviceType.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    RainDetectionSensorDeviceTypeFactory.createRainDetectionSensorDevice(
      metadataBuilder,
      traitProvider,
      eventProvider,
      partsProvider,
    )

  /**
   * If the provider yields null metadata for BooleanState, listOfNotNull leaves metadataBuilder an
   * empty list, and the device is still built.
   */
  public fun createRainDetectionSensorDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleRainDetectionSensorDevice =
    GoogleRainDetectionSensorDevice(
      metadataBuilder(listOfNotNull(traitProvider.metadata(BooleanState))),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleRainDetectionSensorDevice.StandardTraits(traitProvider),
    )
}
