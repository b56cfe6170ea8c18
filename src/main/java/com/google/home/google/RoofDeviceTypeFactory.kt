/*
 * Builds the roof device type from the single OpenClose trait. createType forwards to
 * createRoofDevice. That method passes OpenClose's metadata through metadataBuilder and builds the
 * device with a GoogleTraits wrapper over the same traitProvider, and no StandardTraits wrapper.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating [GoogleRoofDevice] instances. */
internal object RoofDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0136"),
    isUtilityType = false,
    traits = listOf(OpenClose),
  ) {
  /**
   * Exposes createRoofDevice's result through the base factory's hook.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    RoofDeviceTypeFactory.createRoofDevice(
      metadataBuilder,
      traitProvider,
      eventProvider,
      partsProvider,
    )

  /**
   * A null OpenClose metadata result leaves metadataBuilder an empty list rather than failing.
   */
  public fun createRoofDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleRoofDevice =
    GoogleRoofDevice(
      metadataBuilder(listOfNotNull(traitProvider.metadata(OpenClose))),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleRoofDevice.GoogleTraits(traitProvider),
    )
}
