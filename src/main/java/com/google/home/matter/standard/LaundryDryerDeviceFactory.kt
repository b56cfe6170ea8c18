/*
 * Builds a LaundryDryerDevice from the traits a provider exposes, handing MatterDeviceTypeFactory
 * a fixed Id, a false flag and a list of nine traits. createType asks the traitProvider for the
 * metadata of those same nine traits, in the same order. listOfNotNull drops any trait whose
 * metadata comes back null, and metadataBuilder turns the rest into the device metadata. The
 * provider, event and parts sources pass through unchanged, and the Google and standard trait
 * groupings are both built from the same traitProvider.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedOperationalState
import com.google.home.google.Timer
import com.google.home.google.Toggles
import com.google.home.matter.MatterDeviceTypeFactory

/** Matter Laundry Dryer device factory. */
internal object LaundryDryerDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.007c"),
    false,
    listOf(
      OperationalState,
      Identify,
      OnOff,
      LaundryDryerControls,
      LaundryWasherMode,
      TemperatureControl,
      Timer,
      ExtendedOperationalState,
      Toggles,
    ),
  ) {
  /**
   * If the provider has metadata for none of the nine traits, metadataBuilder is still called,
   * with an empty list.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): LaundryDryerDevice =
    LaundryDryerDevice(
      metadata =
        listOfNotNull(
            traitProvider.metadata(OperationalState),
            traitProvider.metadata(Identify),
            traitProvider.metadata(OnOff),
            traitProvider.metadata(LaundryDryerControls),
            traitProvider.metadata(LaundryWasherMode),
            traitProvider.metadata(TemperatureControl),
            traitProvider.metadata(Timer),
            traitProvider.metadata(ExtendedOperationalState),
            traitProvider.metadata(Toggles),
          )
          .let { metadataList -> metadataBuilder(metadataList) },
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = LaundryDryerDevice.GoogleTraits(traitProvider),
      standardTraits = LaundryDryerDevice.StandardTraits(traitProvider),
    )
}
