/*
 * Builds the screen device type from the standard OnOff and LevelControl traits. createType
 * forwards to createScreenDevice. That method gathers both traits' metadata for metadataBuilder
 * and builds the device with only a StandardTraits wrapper over the same traitProvider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.OnOff

/** Factory for creating [GoogleScreenDevice] instances. */
internal object ScreenDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.013a"),
    isUtilityType = false,
    traits = listOf(OnOff, LevelControl),
  ) {
  /**
   * Delegates only; the typed builder holds the logic.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    ScreenDeviceTypeFactory.createScreenDevice(
      metadataBuilder,
      traitProvider,
      eventProvider,
      partsProvider,
    )

  /**
   * If LevelControl's metadata is null, metadataBuilder receives only OnOff's. If both are null,
   * it receives an empty list.
   */
  public fun createScreenDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleScreenDevice =
    GoogleScreenDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(OnOff),
          traitProvider.metadata(LevelControl),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleScreenDevice.StandardTraits(traitProvider),
    )
}
