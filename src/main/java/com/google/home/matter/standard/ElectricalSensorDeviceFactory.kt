/*
 * Builds an electrical sensor device type from power topology and the two measurement traits.
 * createType collects the metadata the trait provider has, turns it into device metadata through
 * the caller's builder, and constructs the device with the providers and a StandardTraits wrapper.
 * Unlike the two meter factories here, this one registers with isUtilityType set to true.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Device type factory that builds an [ElectricalSensorDevice]. */
internal object ElectricalSensorDeviceFactory :
  MatterDeviceTypeFactory(
      id = Id("home.matter.0000.types.0510"),
      isUtilityType = true,
      traits =
          listOf(
              PowerTopology,
              ElectricalPowerMeasurement,
              ElectricalEnergyMeasurement,
          ),
  ) {
  override fun createType(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts,
  ): DeviceType {
    // Missing traits are left out. For example, if only PowerTopology has metadata, the list has
    // exactly one entry.
    val traitMetadata = buildList {
      traitProvider.metadata(PowerTopology)?.let(::add)
      traitProvider.metadata(ElectricalPowerMeasurement)?.let(::add)
      traitProvider.metadata(ElectricalEnergyMeasurement)?.let(::add)
    }

    val standardTraits = ElectricalSensorDevice.StandardTraits(traitProvider)

    return ElectricalSensorDevice(
        metadataBuilder(traitMetadata),
        traitProvider,
        eventProvider,
        partsProvider,
        standardTraits,
    )
  }
}
