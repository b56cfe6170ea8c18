/*
 * Declares the coffee maker device type with five traits and builds GoogleCoffeeMakerDevice
 * instances. Three are standard Matter traits (OnOff, TemperatureControl, TemperatureMeasurement)
 * and two are from this package. createCoffeeMakerDevice queries the trait provider for each
 * trait's metadata in the declared order, and listOfNotNull drops any null result. For example, if
 * only TemperatureMeasurement has no metadata, metadataBuilder receives four entries. One provider
 * backs the device and both its GoogleTraits and StandardTraits holders.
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

/** A factory for the Matter coffee maker device type (GoogleCoffeeMakerDevice). */
internal object CoffeeMakerDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.010d"),
    false,
    listOf(
      OnOff,
      TemperatureControl,
      Cook,
      TemperatureMeasurement,
      ExtendedTemperatureControl,
    ),
  ) {

  /** A Matter Coffee Maker Device. */
  fun createCoffeeMakerDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleCoffeeMakerDevice =
    GoogleCoffeeMakerDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(OnOff),
          traitProvider.metadata(TemperatureControl),
          traitProvider.metadata(Cook),
          traitProvider.metadata(TemperatureMeasurement),
          traitProvider.metadata(ExtendedTemperatureControl),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleCoffeeMakerDevice.GoogleTraits(traitProvider),
      GoogleCoffeeMakerDevice.StandardTraits(traitProvider),
    )

  /**
   * Only delegates. The trait list in the constructor and the metadata calls in
   * createCoffeeMakerDevice are kept in step by hand, so adding a trait means editing both places.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType =
    createCoffeeMakerDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
