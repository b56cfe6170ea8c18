/*
 * Builds wine cellar device objects for one Matter type id that combines the standard
 * TemperatureControl and TemperatureMeasurement traits with this package's
 * ExtendedTemperatureControl. The base factory's createType hook delegates to
 * createWineCellarDevice. That method gathers metadata for the three traits, hands it to the
 * caller's metadataBuilder, and passes the resulting metadata together with the providers and both
 * trait holders to the device constructor.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.TemperatureControl
import com.google.home.matter.standard.TemperatureMeasurement

@OptIn(CanIssueEvent::class, RequiresTrait::class, SupportedTrait::class)
internal object WineCellarDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.014f"),
    isUtilityType = false,
    traits = listOf(TemperatureControl, TemperatureMeasurement, ExtendedTemperatureControl),
  ) {
  fun createWineCellarDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleWineCellarDevice {
    // Entries keep the order of the traits list. For example, a null result for
    // ExtendedTemperatureControl leaves a two-item list of TemperatureControl then
    // TemperatureMeasurement.
    val metadata =
      listOfNotNull(
          traitProvider.metadata(TemperatureControl),
          traitProvider.metadata(TemperatureMeasurement),
          traitProvider.metadata(ExtendedTemperatureControl),
        )
        .let(metadataBuilder)

    // The standard holder and the Google holder are built from the same traitProvider.
    return GoogleWineCellarDevice(
      metadata = metadata,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleWineCellarDevice.GoogleTraits(traitProvider),
      standardTraits = GoogleWineCellarDevice.StandardTraits(traitProvider),
    )
  }

  /**
   * Returns the wine cellar device as a plain DeviceType for the generic factory path.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createWineCellarDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
