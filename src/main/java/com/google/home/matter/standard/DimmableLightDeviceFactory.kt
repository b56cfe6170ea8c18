/*
 * Builds the dimmable light device from a trait provider. Metadata for its four traits, including
 * LightEffects from the google package, is passed to the caller's metadataBuilder. The same
 * provider is wrapped in both a GoogleTraits and a StandardTraits holder before the device is
 * constructed. createType delegates to createDevice, so the generic and typed paths build the same
 * object.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.LightEffects
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory class for [DimmableLightDevice] instances. */
internal object DimmableLightDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0101"),
    false,
    listOf(Identify, OnOff, LevelControl, LightEffects),
  ) {
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DimmableLightDevice {
    // Null results are dropped, so the list keeps the order Identify, OnOff, LevelControl,
    // LightEffects, minus any trait whose metadata came back null.
    val traitMetadata =
      listOfNotNull(
        traitProvider.metadata(Identify),
        traitProvider.metadata(OnOff),
        traitProvider.metadata(LevelControl),
        traitProvider.metadata(LightEffects),
      )
    // Both holders read from the same traitProvider that the device itself receives.
    val googleTraits = DimmableLightDevice.GoogleTraits(traitProvider)
    val standardTraits = DimmableLightDevice.StandardTraits(traitProvider)
    return DimmableLightDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
