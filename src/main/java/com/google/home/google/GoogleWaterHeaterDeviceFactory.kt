/*
 * Builds water heater device objects for the device type with the id above, declaring the standard
 * OnOff and TemperatureControl traits. The static builder collects each trait's metadata from the
 * provider in that order, drops nulls, and hands the list to the caller's metadata builder. It
 * attaches only a standard trait holder to the device, and no Google trait holder. createType only
 * forwards to it.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.TemperatureControl

/** Factory for creating a [GoogleWaterHeaterDevice]. */
internal object GoogleWaterHeaterDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0166"),
    traits = listOf(OnOff, TemperatureControl),
    isUtilityType = false,
  ) {
  /**
   * The builder receives zero, one or two entries, always OnOff before TemperatureControl. With
   * metadata for TemperatureControl alone, it gets a one-item list.
   */
  @JvmStatic
  fun createWaterHeaterDevice(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleWaterHeaterDevice =
    GoogleWaterHeaterDevice(
      metadata =
        metadataBuilder(
          listOfNotNull(
            traitProvider.metadata(OnOff),
            traitProvider.metadata(TemperatureControl),
          )
        ),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = GoogleWaterHeaterDevice.StandardTraits(traitProvider),
    )

  override fun createType(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createWaterHeaterDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
