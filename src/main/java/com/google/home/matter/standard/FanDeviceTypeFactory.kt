/*
 * Registers the fan device type and builds fan devices from the providers it is given. The base
 * constructor gets the type id, a false utility flag and four trait companions. createType only
 * delegates to createFanDevice. That method asks the trait provider for each trait's metadata,
 * feeds the result to the caller's metadata builder, and wraps it with the same providers in a fan
 * device.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedFanControl
import com.google.home.matter.MatterDeviceTypeFactory

internal object FanDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.002b"),
    false,
    listOf(
        Identify.Companion,
        FanControl.Companion,
        OnOff.Companion,
        ExtendedFanControl.Companion
      )
  ) {
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType =
    createFanDevice(metadataBuilder, traitProvider, eventProvider = eventProvider, partsProvider)

  /**
   * Marked JvmStatic so Java can call it on the object directly, and it returns the concrete fan
   * device rather than the plain DeviceType from createType.
   */
  @JvmStatic
  fun createFanDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): FanDevice {
    // listOfNotNull drops traits the provider has no metadata for, so a fan without OnOff yields
    // three entries instead of four. The Google and standard trait views both read the same
    // provider.
    return FanDevice(
      // Metadata (such as Traits)
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(Identify),
          traitProvider.metadata(FanControl),
          traitProvider.metadata(OnOff),
          traitProvider.metadata(ExtendedFanControl),
        )
      ),
      // Traits
      traitProvider,
      // Events
      eventProvider,
      // Parts
      partsProvider,
      googleTraits = FanDevice.GoogleTraits(traitProvider),
      standardTraits =
        FanDevice.StandardTraits(traitProvider)
    )
  }
}
