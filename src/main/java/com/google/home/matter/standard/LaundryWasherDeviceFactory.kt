/*
 * Builds a LaundryWasherDevice, handing MatterDeviceTypeFactory a fixed Id, a false flag and ten
 * traits, among them Google extension traits such as ExtendedTemperatureControl and
 * ExtendedModeSelect. createType queries the traitProvider for metadata on the same ten traits, in
 * the same order as the constructor list. Traits the provider reports as null are filtered out
 * before metadataBuilder produces the device metadata. The event and parts providers are forwarded
 * unchanged, and GoogleTraits and StandardTraits wrap the same traitProvider.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedModeSelect
import com.google.home.google.ExtendedOperationalState
import com.google.home.google.ExtendedTemperatureControl
import com.google.home.google.Toggles
import com.google.home.matter.MatterDeviceTypeFactory

/** Matter Laundry Washer device factory. */
internal object LaundryWasherDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0073"),
    false,
    listOf(
      OperationalState,
      Identify,
      OnOff,
      LaundryWasherMode,
      LaundryWasherControls,
      TemperatureControl,
      ExtendedTemperatureControl,
      ExtendedOperationalState,
      Toggles,
      ExtendedModeSelect,
    ),
  ) {
  /**
   * With a provider that knows only OnOff and Toggles, for example, metadataBuilder receives a
   * two-element list in that order. Any trait added here should also go into the constructor list
   * above, which matches this one trait for trait.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): LaundryWasherDevice =
    LaundryWasherDevice(
      metadata =
        listOfNotNull(
            traitProvider.metadata(OperationalState),
            traitProvider.metadata(Identify),
            traitProvider.metadata(OnOff),
            traitProvider.metadata(LaundryWasherMode),
            traitProvider.metadata(LaundryWasherControls),
            traitProvider.metadata(TemperatureControl),
            traitProvider.metadata(ExtendedTemperatureControl),
            traitProvider.metadata(ExtendedOperationalState),
            traitProvider.metadata(Toggles),
            traitProvider.metadata(ExtendedModeSelect),
          )
          .let { metadataList -> metadataBuilder(metadataList) },
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = LaundryWasherDevice.GoogleTraits(traitProvider),
      standardTraits = LaundryWasherDevice.StandardTraits(traitProvider),
    )
}
