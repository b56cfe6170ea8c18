/*
 * Registers the soil sensor device type under its Id with Identify, SoilMeasurement and
 * TemperatureMeasurement, and builds SoilSensorDevice instances. createDevice collects each
 * trait's metadata from the trait provider, lets the caller's builder turn that list into device
 * metadata, and wraps it along with the providers and a StandardTraits view into the device.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object SoilSensorDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0045"),
    isUtilityType = false,
    traits = listOf(
        Identify,
        SoilMeasurement,
        TemperatureMeasurement,
      ),
  ) {
  @JvmStatic
  internal fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): SoilSensorDevice =
    SoilSensorDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(Identify),
          traitProvider.metadata(SoilMeasurement),
          traitProvider.metadata(TemperatureMeasurement),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      SoilSensorDevice.StandardTraits(traitProvider),
    )

  /**
   * Base factory entry point; it delegates to createDevice and widens the result to DeviceType.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
