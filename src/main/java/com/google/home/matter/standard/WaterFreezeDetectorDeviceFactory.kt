/*
 * Builds a WaterFreezeDetectorDevice for type id 0041 from three standard traits: Identify,
 * BooleanState and BooleanStateConfiguration. create collects the metadata the provider has for
 * those traits and passes it to metadataBuilder. It then wraps the providers with a StandardTraits
 * view; createType forwards to create.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Device type factory for [WaterFreezeDetectorDevice] and its standard traits. */
internal object WaterFreezeDetectorDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0041"),
    false,
    listOf(Identify, BooleanState, BooleanStateConfiguration),
  ) {

  /** Builds the device from the metadata of the traits the provider has. */
  @JvmStatic
  fun create(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): WaterFreezeDetectorDevice {
    // Traits with no metadata are dropped. If only BooleanState answers, metadataBuilder gets a
    // one-item list.
    val list =
      listOfNotNull(
        traitProvider.metadata(Identify),
        traitProvider.metadata(BooleanState),
        traitProvider.metadata(BooleanStateConfiguration),
      )
    // StandardTraits is built from the same provider the metadata came from.
    val traits = WaterFreezeDetectorDevice.StandardTraits(traitProvider)
    return WaterFreezeDetectorDevice(
      metadataBuilder(list),
      traitProvider,
      eventProvider,
      partsProvider,
      traits,
    )
  }

  /**
   * Returns the same device create builds, typed as DeviceType for the base class.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = create(function, provider, events, parts)
}
