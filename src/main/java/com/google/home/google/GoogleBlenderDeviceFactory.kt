package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

/** The device type factory for the Google Blender device type. */
internal object GoogleBlenderDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0108"),
    isUtilityType = false,
    traits = listOf(OnOff, Cook, Timer, OperationalState, ExtendedOperationalState),
  ) {

  /**
   * Creates a GoogleBlenderDevice from the supplied params.
   *
   * @param metadataBuilder The function to build the base [DeviceType.Metadata].
   * @param traitProvider An object used to access the traits of the device.
   * @param eventProvider An object used to access events.
   * @param partsProvider An object used to access the parts of the device.
   * @return A GoogleBlenderDevice.
   */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ) =
    GoogleBlenderDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(OnOff),
          traitProvider.metadata(Cook),
          traitProvider.metadata(Timer),
          traitProvider.metadata(OperationalState),
          traitProvider.metadata(ExtendedOperationalState),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleBlenderDevice.GoogleTraits(traitProvider),
      GoogleBlenderDevice.StandardTraits(traitProvider),
    )

  /**
   * Delegates to createDevice, which lists metadata in traitFactories order: OnOff, Cook, Timer,
   * OperationalState, ExtendedOperationalState. listOfNotNull drops any trait whose metadata is
   * null, so a blender with only OnOff yields a one-element list. A factory added to
   * traitFactories but not listed in createDevice never reaches the metadata.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = createDevice(function, provider, events, parts)
}
