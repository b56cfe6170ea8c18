/*
 * Declares the mop device type with eight traits covering docking, reboot, operational state,
 * location, power source and on/off, and builds GoogleMopDevice objects. createType hands its
 * arguments to the static builder. That builder collects each trait's metadata, turns it into
 * device metadata with the caller's builder, and wraps the same provider in Google and standard
 * trait views.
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
 * OperationalState, PowerSource and OnOff are imported standard traits, and the rest come from
 * this package. The lookups in createMopDevice repeat this order.
 */
internal object MopDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0163"),
    false,
    listOf(
      Dock,
      Reboot,
      OperationalState,
      ExtendedOperationalState,
      Locator,
      PowerSource,
      ExtendedPowerSource,
      OnOff,
    ),
  ) {

  @JvmStatic
  fun createMopDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleMopDevice {
    // Any trait with null metadata is skipped, so at most eight entries reach the builder.
    val metadata =
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(Dock),
          traitProvider.metadata(Reboot),
          traitProvider.metadata(OperationalState),
          traitProvider.metadata(ExtendedOperationalState),
          traitProvider.metadata(Locator),
          traitProvider.metadata(PowerSource),
          traitProvider.metadata(ExtendedPowerSource),
          traitProvider.metadata(OnOff),
        )
      )
    return GoogleMopDevice(
      metadata = metadata,
      eventProvider = eventProvider,
      traitProvider = traitProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleMopDevice.GoogleTraits(traitProvider),
      standardTraits = GoogleMopDevice.StandardTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createMopDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
