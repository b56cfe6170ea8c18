/*
 * Creates sous-vide devices from a fixed type Id and five traits covering power, cooking, timing
 * and operational state. A creation call collects the provider's non-null trait metadata and
 * builds Google and standard trait views from that provider. It then returns a
 * GoogleSousVideDevice.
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
import com.google.home.matter.standard.OperationalState

/** DeviceType for Matter SousVide devices. */
internal object SousVideDeviceType :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.013e"),
    false,
    listOf(
      OnOff,
      Cook,
      Timer,
      OperationalState,
      ExtendedOperationalState,
    ),
  ) {
  @JvmStatic
  public fun createSousVideDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleSousVideDevice {
    // Null metadata is omitted while order is kept. If Cook and Timer both return null, the list
    // is OnOff, OperationalState, ExtendedOperationalState.
    val traitsMetadata =
      listOfNotNull(
        traitProvider.metadata(OnOff),
        traitProvider.metadata(Cook),
        traitProvider.metadata(Timer),
        traitProvider.metadata(OperationalState),
        traitProvider.metadata(ExtendedOperationalState),
      )
    val googleTraits = GoogleSousVideDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleSousVideDevice.StandardTraits(traitProvider)
    // Device metadata comes from metadataBuilder applied to the filtered list, and the three
    // providers are passed through unchanged.
    return GoogleSousVideDevice(
      metadataBuilder(traitsMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  /**
   * Factory contract override that delegates to createSousVideDevice.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createSousVideDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
