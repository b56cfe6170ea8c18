package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** The device type factory for the Google Cat device type. */
internal object GoogleCatDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0157"),
    isUtilityType = false,
    traits = listOf(Locator),
  ) {

  /**
   * Creates a GoogleCatDevice from the supplied params.
   *
   * @param metadataBuilder The function to build the base [DeviceType.Metadata].
   * @param traitProvider An object used to access the traits of the device.
   * @param eventProvider An object used to access events.
   * @param partsProvider An object used to access the parts of the device.
   * @return A GoogleCatDevice.
   */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ) =
    GoogleCatDevice(
      metadataBuilder(listOfNotNull(traitProvider.metadata(Locator))),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleCatDevice.GoogleTraits(traitProvider),
    )

  /**
   * Delegates to createDevice. Locator is the only trait, so the metadata list holds one entry, or
   * none when the provider returns null. No StandardTraits holder is passed, because Locator is
   * not a matter.standard trait.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = createDevice(function, provider, events, parts)
}
