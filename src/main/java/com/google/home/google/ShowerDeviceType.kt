/*
 * Creates shower devices from a fixed type Id and five temperature and operational-state traits. A
 * creation call turns the provider's available trait metadata into device metadata, builds Google
 * and standard trait views over the same provider, and returns a GoogleShowerDevice.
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

/** DeviceType for Matter Shower devices. */
internal object ShowerDeviceType :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.013d"),
    false,
    listOf(
      TemperatureControl,
      TemperatureMeasurement,
      ExtendedTemperatureControl,
      OperationalState,
      ExtendedOperationalState,
    ),
  ) {
  /**
   * Java callers can reach this as a static method, and it returns GoogleShowerDevice rather than
   * the plain DeviceType.
   */
  @JvmStatic
  public fun createShowerDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleShowerDevice {
    // Null metadata entries are dropped. If TemperatureMeasurement and ExtendedOperationalState
    // both return null, three entries remain, kept in the listed order.
    val traitsMetadata =
      listOfNotNull(
        traitProvider.metadata(TemperatureControl),
        traitProvider.metadata(TemperatureMeasurement),
        traitProvider.metadata(ExtendedTemperatureControl),
        traitProvider.metadata(OperationalState),
        traitProvider.metadata(ExtendedOperationalState),
      )
    val googleTraits = GoogleShowerDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleShowerDevice.StandardTraits(traitProvider)
    // metadataBuilder receives the filtered list, which may be empty if the provider has no
    // metadata for any of the five traits.
    return GoogleShowerDevice(
      metadataBuilder(traitsMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  /**
   * Generic factory entry point, delegating to createShowerDevice.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createShowerDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
