/*
 * Builds ColorTemperatureLightDevice objects for a fixed type id that lists six traits, two of
 * them from the com.google.home.google package. createDevice collects metadata for each listed
 * trait and feeds it to metadataBuilder. It then attaches a GoogleTraits view and a StandardTraits
 * view over the same traitProvider, and createType delegates to it.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedColorControl
import com.google.home.google.LightEffects
import com.google.home.matter.MatterDeviceTypeFactory

internal object ColorTemperatureLightDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.010c"),
    false,
    listOf(
      Identify,
      OnOff,
      LevelControl,
      ColorControl,
      LightEffects,
      ExtendedColorControl,
    ),
  ) {

  /**
   * Metadata keeps the order Identify, OnOff, LevelControl, ColorControl, LightEffects,
   * ExtendedColorControl, with null results removed. For example, a provider that has only OnOff
   * and LevelControl metadata yields a two-element list in that order.
   */
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): ColorTemperatureLightDevice =
    ColorTemperatureLightDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(Identify),
          traitProvider.metadata(OnOff),
          traitProvider.metadata(LevelControl),
          traitProvider.metadata(ColorControl),
          traitProvider.metadata(LightEffects),
          traitProvider.metadata(ExtendedColorControl),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      ColorTemperatureLightDevice.GoogleTraits(traitProvider),
      ColorTemperatureLightDevice.StandardTraits(traitProvider),
    )

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): ColorTemperatureLightDevice =
    createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
