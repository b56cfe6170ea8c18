package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** The device type factory for the Google Clock device type. */
internal object GoogleClockDeviceFactory :
  MatterDeviceTypeFactory(id = Id("home.matter.6006.types.0109"), isUtilityType = false, traits = listOf(Timer)) {

  /**
   * Creates a GoogleClockDevice from the supplied params.
   *
   * @param metadataBuilder The function to build the base [DeviceType.Metadata].
   * @param traitProvider An object used to access the traits of the device.
   * @param eventProvider An object used to access events.
   * @param partsProvider An object used to access the parts of the device.
   * @return A GoogleClockDevice.
   */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ) =
    GoogleClockDevice(
      metadataBuilder(listOfNotNull(traitProvider.metadata(Timer))),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleClockDevice.GoogleTraits(traitProvider),
    )

  /**
   * Delegates to createDevice. Timer is the only trait, so the metadata list holds one entry, or
   * none when the provider returns null. Only GoogleTraits is passed, because Timer comes from
   * this package.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = createDevice(function, provider, events, parts)
}
