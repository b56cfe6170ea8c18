/*
 * Creates HeatPumpDevice objects for the device type id given to the superclass, whose trait list
 * holds only Identify. createType, the generic entry point, delegates to createHeatPump. That
 * method builds device metadata from Identify's metadata and passes the providers to the device.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating [HeatPumpDevice] instances. */
internal object HeatPumpDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0309"),
    isUtilityType = false,
    traits = listOf(Identify),
  ) {
  fun createHeatPump(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): HeatPumpDevice {
    // Only Identify is queried here. If the provider has no metadata for it, listOfNotNull yields
    // an empty list and the builder receives no trait metadata.
    val traitMetadataList = listOfNotNull(traitProvider.metadata(Identify))

    return HeatPumpDevice(
      metadata = metadataBuilder(traitMetadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = HeatPumpDevice.StandardTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType {
    return createHeatPump(metadataBuilder, traitProvider, eventProvider, partsProvider)
  }
}
