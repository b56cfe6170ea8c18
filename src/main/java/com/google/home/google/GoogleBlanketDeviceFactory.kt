/*
 * Registers a device type under a fixed id with OnOff, Toggles and ExtendedModeSelect as its
 * traits, and builds GoogleBlanketDevice instances. createType hands off to createDevice, which
 * gathers the providers' trait metadata, runs the caller's metadata builder on it, and wraps the
 * provider in GoogleTraits and StandardTraits views.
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

/** The device type factory for the Google Blanket device type. */
internal object GoogleBlanketDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0107"),
    isUtilityType = false,
    traits = listOf(OnOff, Toggles, ExtendedModeSelect),
  ) {
  /**
   * listOfNotNull drops traits whose metadata is null, so a device exposing only OnOff passes a
   * one-element list to metadataBuilder.
   */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ) =
    GoogleBlanketDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(OnOff),
          traitProvider.metadata(Toggles),
          traitProvider.metadata(ExtendedModeSelect),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleBlanketDevice.GoogleTraits(traitProvider),
      GoogleBlanketDevice.StandardTraits(traitProvider),
    )

  /**
   * Overrides the base factory hook and forwards the arguments unchanged to createDevice.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = createDevice(function, provider, events, parts)
}
