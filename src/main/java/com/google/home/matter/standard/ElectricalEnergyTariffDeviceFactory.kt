/*
 * Describes the electrical energy tariff device type, whose listed traits are CommodityPrice,
 * ElectricalGridConditions and CommodityTariff, and builds the matching device. The typed helper
 * asks the trait provider for each trait's metadata, keeps those present, and passes that list
 * through the caller's builder. It then wires the providers and a StandardTraits view into the
 * device. createType just forwards.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object ElectricalEnergyTariffDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0513"),
    isUtilityType = false,
    traits = listOf(CommodityPrice, ElectricalGridConditions, CommodityTariff),
  ) {

  internal fun createElectricalEnergyTariffDevice(
    metadataBuilder: (traits: List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): ElectricalEnergyTariffDevice {

    // Order follows the traits list above, and any null is dropped. If only CommodityPrice and
    // CommodityTariff have metadata, the builder gets those two, in that order.
    val metadata =
      listOfNotNull(
        traitProvider.metadata(CommodityPrice),
        traitProvider.metadata(ElectricalGridConditions),
        traitProvider.metadata(CommodityTariff),
      )

    return ElectricalEnergyTariffDevice(
      metadata = metadataBuilder(metadata),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = ElectricalEnergyTariffDevice.StandardTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (traits: List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType {
    // This returns the same ElectricalEnergyTariffDevice, typed as DeviceType, for callers of the
    // generic factory.
    return createElectricalEnergyTariffDevice(
      metadataBuilder,
      traitProvider,
      eventProvider,
      partsProvider,
    )
  }
}
