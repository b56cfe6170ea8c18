/*
 * Creates ColorDimmerSwitchDevice instances for a fixed type id whose only listed trait is
 * Identify. The base factory reaches createDevice through createType, and @JvmStatic lets Java
 * callers call createDevice statically.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object ColorDimmerSwitchDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0105"),
    false,
    listOf(Identify),
  ) {

  /**
   * Metadata is gathered only for Identify, and listOfNotNull drops a null result, so
   * metadataBuilder may receive an empty list.
   */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): ColorDimmerSwitchDevice =
    ColorDimmerSwitchDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(Identify),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      ColorDimmerSwitchDevice.StandardTraits(traitProvider),
    )

  /**
   * Passes the arguments unchanged, so it gives the same result as createDevice.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): ColorDimmerSwitchDevice =
    createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
