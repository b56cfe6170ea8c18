/*
 * Builds the radiator device type from the OnOff, Toggles and ExtendedModeSelect traits.
 * createType forwards to createRadiatorDevice. That method collects metadata for the three traits
 * and passes it to metadataBuilder. It then builds the device with GoogleTraits and StandardTraits
 * wrappers, and the device and both wrappers share the same traitProvider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OnOff

/** Factory for creating [GoogleRadiatorDevice] instances. */
internal object RadiatorDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0134"),
    isUtilityType = false,
    traits = listOf(OnOff, Toggles, ExtendedModeSelect),
  ) {
  /**
   * Only widens the result to DeviceType; all the work is in createRadiatorDevice.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    RadiatorDeviceTypeFactory.createRadiatorDevice(
      metadataBuilder,
      traitProvider,
      eventProvider,
      partsProvider,
    )

  /**
   * listOfNotNull drops any null metadata result. So if the provider has none for Toggles,
   * metadataBuilder gets two entries, OnOff then ExtendedModeSelect, in the order of the trait
   * list passed to the base class.
   */
  public fun createRadiatorDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleRadiatorDevice =
    GoogleRadiatorDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(OnOff),
          traitProvider.metadata(Toggles),
          traitProvider.metadata(ExtendedModeSelect),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleRadiatorDevice.GoogleTraits(traitProvider),
      GoogleRadiatorDevice.StandardTraits(traitProvider),
    )
}
