/*
 * Creates HeatingCoolingUnitDevice objects for the device type id given to the superclass, whose
 * trait list mixes the standard OnOff trait with the Google ExtendedFanControl and
 * ExtendedThermostat traits. createType delegates to createHeatingCoolingUnit. That method
 * collects metadata for those three traits, builds device metadata with the caller's builder, and
 * hands the same traitProvider to both trait holders.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedFanControl
import com.google.home.google.ExtendedThermostat
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating [HeatingCoolingUnitDevice] instances. */
internal object HeatingCoolingUnitDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0300"),
    isUtilityType = false,
    traits =
      listOf(
        OnOff,
        ExtendedFanControl,
        ExtendedThermostat,
      ),
  ) {
  fun createHeatingCoolingUnit(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): HeatingCoolingUnitDevice {
    // The order follows the superclass trait list. Absent traits are dropped, so with only OnOff
    // metadata present the builder receives a single entry.
    val traitMetadataList =
      listOfNotNull(
        traitProvider.metadata(OnOff),
        traitProvider.metadata(ExtendedFanControl),
        traitProvider.metadata(ExtendedThermostat),
      )

    // This device takes two trait holders built from the same provider, one for Google traits and
    // one for standard traits.
    return HeatingCoolingUnitDevice(
      metadata = metadataBuilder(traitMetadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = HeatingCoolingUnitDevice.GoogleTraits(traitProvider),
      standardTraits = HeatingCoolingUnitDevice.StandardTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType {
    return createHeatingCoolingUnit(metadataBuilder, traitProvider, eventProvider, partsProvider)
  }
}
