/*
 * Builds the dimmable plug-in unit device. createDevice gathers metadata for Identify, OnOff and
 * LevelControl and passes it to the caller's metadataBuilder. It wraps the provider in a
 * StandardTraits holder and constructs the device; no Google-specific trait holder is built.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory class for [DimmablePlugInUnitDevice] instances. */
internal object DimmablePlugInUnitDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.010b"),
    false,
    listOf(Identify, OnOff, LevelControl),
  ) {
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DimmablePlugInUnitDevice {
    // listOfNotNull omits null results, so the list holds zero to three entries in the declared
    // order.
    val traitMetadata =
      listOfNotNull(
        traitProvider.metadata(Identify),
        traitProvider.metadata(OnOff),
        traitProvider.metadata(LevelControl),
      )
    val standardTraits = DimmablePlugInUnitDevice.StandardTraits(traitProvider)
    return DimmablePlugInUnitDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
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
