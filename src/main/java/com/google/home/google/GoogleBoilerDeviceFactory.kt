package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.TemperatureControl
import com.google.home.matter.standard.TemperatureMeasurement

/** The device type factory for the Google Boiler device type. */
internal object GoogleBoilerDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.015d"),
    isUtilityType = false,
    traits = listOf(TemperatureControl, TemperatureMeasurement, ExtendedTemperatureControl, OnOff),
  ) {

  /**
   * Creates a GoogleBoilerDevice from the supplied params.
   *
   * @param metadataBuilder The function to build the base [DeviceType.Metadata].
   * @param traitProvider An object used to access the traits of the device.
   * @param eventProvider An object used to access events.
   * @param partsProvider An object used to access the parts of the device.
   * @return A GoogleBoilerDevice.
   */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ) =
    GoogleBoilerDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(TemperatureControl),
          traitProvider.metadata(TemperatureMeasurement),
          traitProvider.metadata(ExtendedTemperatureControl),
          traitProvider.metadata(OnOff),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleBoilerDevice.GoogleTraits(traitProvider),
      GoogleBoilerDevice.StandardTraits(traitProvider),
    )

  /**
   * Delegates to createDevice. Its metadata list follows traitFactories order, with
   * TemperatureControl first and OnOff last. listOfNotNull drops null entries, so a boiler with
   * only TemperatureMeasurement gives one entry. GoogleTraits and StandardTraits are both built
   * from the same provider, because this type mixes ExtendedTemperatureControl with standard
   * traits.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = createDevice(function, provider, events, parts)
}
