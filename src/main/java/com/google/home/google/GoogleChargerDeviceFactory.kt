package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.PowerSource

/** The device type factory for the Google Charger device type. */
internal object GoogleChargerDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0162"),
    isUtilityType = false,
    traits = listOf(PowerSource, ExtendedPowerSource),
  ) {

  /**
   * Creates a GoogleChargerDevice from the supplied params.
   *
   * @param metadataBuilder The function to build the base [DeviceType.Metadata].
   * @param traitProvider An object used to access the traits of the device.
   * @param eventProvider An object used to access events.
   * @param partsProvider An object used to access the parts of the device.
   * @return A GoogleChargerDevice.
   */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ) =
    GoogleChargerDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(PowerSource),
          traitProvider.metadata(ExtendedPowerSource),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleChargerDevice.GoogleTraits(traitProvider),
      GoogleChargerDevice.StandardTraits(traitProvider),
    )

  /**
   * Delegates to createDevice. PowerSource is a standard trait and ExtendedPowerSource is not, so
   * StandardTraits and GoogleTraits are both built from the one provider. Metadata follows
   * traitFactories order, and listOfNotNull drops null entries, leaving zero to two.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = createDevice(function, provider, events, parts)
}
