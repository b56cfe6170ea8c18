/*
 * Defines the electrical energy tariff device type. It passes the trait, event and parts providers
 * to DeviceType and exposes three of its traits through StandardTraits. The companion serves as
 * the factory and holds the type id. Equality compares super, metadata and the standard traits,
 * while hashing uses only the traits.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Create a new [ElectricalEnergyTariffDevice] Device
 */
class ElectricalEnergyTariffDevice(

  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(
  traitProvider = traitProvider,
  eventProvider = eventProvider,
  partsProvider = partsProvider,
) {
  companion object : DeviceTypeFactory<ElectricalEnergyTariffDevice>(ElectricalEnergyTariffDeviceFactory) {
    const val TYPE_ID = "home.matter.0000.types.0513"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String {
      return "matter.standard.type.ElectricalEnergyTariffDevice"
    }
  }

  /**
   * Returns the companion, so every instance shares one factory object.
   */
  override val factory: DeviceTypeFactory<ElectricalEnergyTariffDevice> = Companion

  /**
   * Calling equals, hashCode or toString reads all three lazy traits, so each trait not yet read
   * is requested from traitProvider at that point.
   */
  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StandardTraits) return false
    if (commodityPrice != other.commodityPrice) return false
    if (electricalGridConditions != other.electricalGridConditions) return false
    if (commodityTariff != other.commodityTariff) return false
    return true
  }

  override fun hashCode(): Int {
    // With all three traits absent the result is 0 + 1 + 0 = 1. The extra 1 is added after
    // commodityPrice whatever the values are.
    var result = commodityPrice?.hashCode() ?: 0
    result = result + 1 + (electricalGridConditions?.hashCode() ?: 0)
    result = result + (commodityTariff?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "StandardTraits(commodityPrice=$commodityPrice,electricalGridConditions=$electricalGridConditions,commodityTariff=$commodityTariff,)"
  }

    /**
     * Resolved on first read and cached by lazy. The value is null when traitProvider yields no
     * trait of this type.
     */
    val commodityPrice: CommodityPrice? by lazy { traitProvider.trait(CommodityPrice) }

    val electricalGridConditions: ElectricalGridConditions? by lazy { traitProvider.trait(ElectricalGridConditions) }

    val commodityTariff: CommodityTariff? by lazy { traitProvider.trait(CommodityTariff) }
  }

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is ElectricalEnergyTariffDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
  return true
}

override fun hashCode(): Int {
  // Equal devices have equal standardTraits, so a hash built from them alone stays consistent with
  // equals. With no traits present, the hash is 1 + 1 = 2.
  return standardTraits.hashCode() + 1
}

override fun toString(): String {
  return "ElectricalEnergyTariffDevice(metadata=$metadata,standardTraits=StandardTraits(commodityPrice=${standardTraits.commodityPrice},electricalGridConditions=${standardTraits.electricalGridConditions},commodityTariff=${standardTraits.commodityTariff},),)"
}
}
