package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** The device type factory for the Google Clockradio device type. */
internal object GoogleClockradioDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.010a"),
    isUtilityType = false,
    traits = listOf(Timer),
  ) {

  /**
   * Creates a GoogleClockradioDevice from the supplied params.
   *
   * @param metadataBuilder The function to build the base [DeviceType.Metadata].
   * @param traitProvider An object used to access the traits of the device.
   * @param eventProvider An object used to access events.
   * @param partsProvider An object used to access the parts of the device.
   * @return A GoogleClockradioDevice.
   */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ) =
    GoogleClockradioDevice(
      metadataBuilder(listOfNotNull(traitProvider.metadata(Timer))),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleClockradioDevice.GoogleTraits(traitProvider),
    )

  /**
   * Delegates to createDevice. Timer is the only trait, as for the clock type, so the metadata
   * list holds one entry, or none when the provider returns null. Only GoogleTraits is passed.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = createDevice(function, provider, events, parts)
}
