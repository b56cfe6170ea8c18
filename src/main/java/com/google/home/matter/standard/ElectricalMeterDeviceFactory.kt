/*
 * Builds an electrical meter device type. createType asks the trait provider for metadata on the
 * three traits this factory lists, and the caller's builder turns that list into device metadata.
 * The device is then constructed from that metadata, the providers and a StandardTraits wrapper.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Device type factory that builds an [ElectricalMeterDevice]. */
internal object ElectricalMeterDeviceFactory :
  MatterDeviceTypeFactory(
      Id("home.matter.0000.types.0514"),
      isUtilityType = false,
      traits =
          listOf(
              ElectricalPowerMeasurement,
              ElectricalEnergyMeasurement,
              CommodityMetering,
          ),
  ) {
  override fun createType(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts,
  ): DeviceType {
    // A trait the provider returns no metadata for is skipped rather than added as null. The list
    // therefore holds zero to three entries, in the same order as the traits list above.
    val traitMetadata = buildList {
      traitProvider.metadata(ElectricalPowerMeasurement)?.let(::add)
      traitProvider.metadata(ElectricalEnergyMeasurement)?.let(::add)
      traitProvider.metadata(CommodityMetering)?.let(::add)
    }

    // The wrapper reads its traits from the same provider that supplied the metadata.
    val standardTraits = ElectricalMeterDevice.StandardTraits(traitProvider)

    return ElectricalMeterDevice(
        metadataBuilder(traitMetadata),
        traitProvider,
        eventProvider,
        partsProvider,
        standardTraits,
    )
  }
}
