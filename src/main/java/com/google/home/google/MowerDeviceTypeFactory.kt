/*
 * Declares the mower device type with docking, on/off, operational state, location and power
 * source traits, seven in all, and builds GoogleMowerDevice objects. createType forwards to the
 * static builder. That builder gathers each trait's metadata, lets the caller's builder make the
 * device metadata from it, then wraps the same provider in Google and standard trait views.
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
import com.google.home.matter.standard.PowerSource

/**
 * The metadata lookups in createMowerDevice repeat this order of seven traits, so a change here
 * belongs there too.
 */
internal object MowerDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.012b"),
    false,
    listOf(
      Dock,
      OnOff,
      OperationalState,
      ExtendedOperationalState,
      Locator,
      PowerSource,
      ExtendedPowerSource,
    ),
  ) {

  @JvmStatic
  fun createMowerDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleMowerDevice {
    // listOfNotNull drops traits whose metadata is null; Dock's metadata, when present, comes
    // first.
    val metadata =
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(Dock),
          traitProvider.metadata(OnOff),
          traitProvider.metadata(OperationalState),
          traitProvider.metadata(ExtendedOperationalState),
          traitProvider.metadata(Locator),
          traitProvider.metadata(PowerSource),
          traitProvider.metadata(ExtendedPowerSource),
        )
      )
    return GoogleMowerDevice(
      metadata = metadata,
      eventProvider = eventProvider,
      traitProvider = traitProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleMowerDevice.GoogleTraits(traitProvider),
      standardTraits = GoogleMowerDevice.StandardTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createMowerDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
