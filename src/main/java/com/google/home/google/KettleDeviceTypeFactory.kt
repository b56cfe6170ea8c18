/*
 * Declares the kettle device type with on/off, temperature control, temperature measurement and
 * extended temperature control traits, and builds GoogleKettleDevice objects. createType forwards
 * to the static builder. That builder collects each trait's metadata from the provider, passes it
 * to the caller's metadata builder, then wraps the same provider in Google and standard trait
 * views.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.TemperatureControl
import com.google.home.matter.standard.TemperatureMeasurement

/**
 * The metadata lookups in createKettleDevice follow this list's order, so a trait added here also
 * needs a lookup there.
 */
internal object KettleDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0125"),
    false,
    listOf(
      OnOff,
      TemperatureControl,
      TemperatureMeasurement,
      ExtendedTemperatureControl,
    ),
  ) {

  @JvmStatic
  fun createKettleDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleKettleDevice {
    // A trait with null metadata is skipped; if none is present, the builder receives an empty
    // list.
    val metadata =
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(OnOff),
          traitProvider.metadata(TemperatureControl),
          traitProvider.metadata(TemperatureMeasurement),
          traitProvider.metadata(ExtendedTemperatureControl),
        )
      )
    return GoogleKettleDevice(
      metadata = metadata,
      eventProvider = eventProvider,
      traitProvider = traitProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleKettleDevice.GoogleTraits(traitProvider),
      standardTraits = GoogleKettleDevice.StandardTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createKettleDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
