/*
 * Declares a bathtub device type under a fixed Id with six traits for temperature control and
 * measurement, fill and operational state. createType queries the provider for each trait's
 * metadata, keeps the non-null results in list order, and passes them to the caller's builder. It
 * returns a GoogleBathtubDevice carrying that metadata, the providers, and Google and standard
 * trait views built from one trait provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OperationalState
import com.google.home.matter.standard.TemperatureControl
import com.google.home.matter.standard.TemperatureMeasurement

/** Factory for creating [GoogleBathtubDevice] instances. */
internal object BathtubDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0104"),
    false,
    listOf(
      TemperatureControl,
      Fill,
      TemperatureMeasurement,
      ExtendedTemperatureControl,
      OperationalState,
      ExtendedOperationalState,
    ),
  ) {
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleBathtubDevice {
    // Same six traits in the same order as the constructor list. If only TemperatureMeasurement
    // and Fill are reported, the result is Fill then TemperatureMeasurement.
    val traitMetadata =
      listOfNotNull(
        traitProvider.metadata(TemperatureControl),
        traitProvider.metadata(Fill),
        traitProvider.metadata(TemperatureMeasurement),
        traitProvider.metadata(ExtendedTemperatureControl),
        traitProvider.metadata(OperationalState),
        traitProvider.metadata(ExtendedOperationalState),
      )
    val googleTraits = GoogleBathtubDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleBathtubDevice.StandardTraits(traitProvider)
    // Device metadata is built here from the filtered list, so traits the provider lacks never
    // appear in it.
    return GoogleBathtubDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }
}
