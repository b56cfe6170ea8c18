/*
 * Builds a LightSensorDevice from two traits, Identify and IlluminanceMeasurement, which are
 * declared once in the factory constructor and queried again in createType. Traits whose metadata
 * the provider returns as null are dropped before metadataBuilder runs.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Matter Light Sensor device factory. */
internal object LightSensorDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0106"),
    false,
    listOf(
      Identify,
      IlluminanceMeasurement,
    ),
  ) {
  /**
   * Unlike the laundry factories, this one builds only a StandardTraits grouping and passes it as
   * stdTraits, with no Google trait grouping.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): LightSensorDevice =
    LightSensorDevice(
      metadata =
        listOfNotNull(
            traitProvider.metadata(Identify),
            traitProvider.metadata(IlluminanceMeasurement),
          )
          .let { metadataList -> metadataBuilder(metadataList) },
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      stdTraits = LightSensorDevice.StandardTraits(traitProvider),
    )
}
