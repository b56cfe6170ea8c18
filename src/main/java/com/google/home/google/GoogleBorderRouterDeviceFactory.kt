package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** The device type factory for the Google Border Router device type. */
internal object GoogleBorderRouterDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0161"),
    isUtilityType = false,
    traits = listOf(ThreadNetworkCapabilities, ThreadNetworkManagement),
  ) {

  /**
   * Creates a GoogleBorderRouterDevice from the supplied params.
   *
   * @param metadataBuilder The function to build the base [DeviceType.Metadata].
   * @param traitProvider An object used to access the traits of the device.
   * @param eventProvider An object used to access events.
   * @param partsProvider An object used to access the parts of the device.
   * @return A GoogleBorderRouterDevice.
   */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ) =
    GoogleBorderRouterDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(ThreadNetworkCapabilities),
          traitProvider.metadata(ThreadNetworkManagement),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleBorderRouterDevice.GoogleTraits(traitProvider),
    )

  /**
   * Delegates to createDevice. Only GoogleTraits is passed, with no StandardTraits, because
   * ThreadNetworkCapabilities and ThreadNetworkManagement both come from this package rather than
   * matter.standard. listOfNotNull drops missing metadata, so the list holds zero to two entries,
   * in traitFactories order.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = createDevice(function, provider, events, parts)
}
