package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** The device type factory for the Google Camera device type. */
internal object GoogleCameraDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0158"),
    isUtilityType = false,
    traits = listOf(PushAvStreamTransport, WebRtcLiveView),
  ) {

  /**
   * Creates a GoogleCameraDevice from the supplied params.
   *
   * @param metadataBuilder The function to build the base [DeviceType.Metadata].
   * @param traitProvider An object used to access the traits of the device.
   * @param eventProvider An object used to access events.
   * @param partsProvider An object used to access the parts of the device.
   * @return A GoogleCameraDevice.
   */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ) =
    GoogleCameraDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(PushAvStreamTransport),
          traitProvider.metadata(WebRtcLiveView),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleCameraDevice.GoogleTraits(traitProvider),
    )

  /**
   * Delegates to createDevice. Only GoogleTraits is passed, with no StandardTraits, because
   * PushAvStreamTransport and WebRtcLiveView both come from this package. listOfNotNull drops
   * missing metadata, so the list holds zero to two entries, in traitFactories order.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = createDevice(function, provider, events, parts)
}
