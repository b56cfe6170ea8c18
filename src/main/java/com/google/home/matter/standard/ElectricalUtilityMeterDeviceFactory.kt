/*
 * Builds an electrical utility meter device type around the single MeterIdentification trait.
 * createType gathers that trait's metadata if the provider has it, converts the list into device
 * metadata with the caller's builder, and constructs the device from it, the providers and a
 * StandardTraits wrapper.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Device type factory that builds an [ElectricalUtilityMeterDevice]. */
internal object ElectricalUtilityMeterDeviceFactory :
  MatterDeviceTypeFactory(
      Id("home.matter.0000.types.0511"),
      isUtilityType = false,
      traits = listOf(MeterIdentification),
  ) {
  override fun createType(
      metadataBuilder: (traits: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts,
  ): DeviceType {
    // The list is either empty or holds exactly one entry, depending on whether the provider has
    // metadata for MeterIdentification.
    val traitMetadata = buildList { traitProvider.metadata(MeterIdentification)?.let(::add) }
    val standardTraits = ElectricalUtilityMeterDevice.StandardTraits(traitProvider)

    return ElectricalUtilityMeterDevice(
        metadataBuilder(traitMetadata),
        traitProvider,
        eventProvider,
        partsProvider,
        standardTraits,
    )
  }
}
