/*
 * Defines the electrical meter device type as a DeviceType built from trait, event and parts
 * providers. Its StandardTraits looks up three measurement traits lazily through the trait
 * provider. The companion object is the DeviceTypeFactory for this type, built on
 * ElectricalMeterDeviceFactory, and carries the type id string. Two devices are equal only when
 * the base DeviceType comparison, standardTraits and metadata all match.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Represents a Matter standard ElectricalMeterDevice. */
public class ElectricalMeterDevice(
  public override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider = traitProvider, eventProvider = eventProvider,
    partsProvider = partsProvider) {
  /**
   * Points at the companion object, so each device hands back the same factory instance.
   */
  public override val factory: DeviceTypeFactory<ElectricalMeterDevice> = ElectricalMeterDevice

  /**
   * super.equals runs before the identity shortcut, so even a comparison with itself first goes
   * through the base class check.
   */
  public override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is ElectricalMeterDevice) return false
    if (this.standardTraits != other.standardTraits) return false
    if (other.metadata != this.metadata) return false
    return true
  }

  /**
   * The hash is 1 plus the standardTraits hash, and metadata is left out. Equal devices still hash
   * alike, because equality requires equal standardTraits.
   */
  public override fun hashCode(): Int {
    var result = 1
    result += standardTraits.hashCode()
    return result
  }

  /**
   * Reading each trait here triggers its lazy lookup if it has not been fetched yet.
   */
  public override fun toString(): String = buildString {
    append("ElectricalMeterDevice(")
    append("metadata=$metadata,")
    append("standardTraits=StandardTraits(")
    append("electricalPowerMeasurement=${standardTraits.electricalPowerMeasurement},")
    append("electricalEnergyMeasurement=${standardTraits.electricalEnergyMeasurement},")
    append("commodityMetering=${standardTraits.commodityMetering},")
    append("),")
    append(")")
  }

  /**
   * Standard Traits that support ElectricalMeterDevice.
   * Any of which may be null if not supported.
   */
  public class StandardTraits(
    traitProvider: TraitProvider,
  ) {
    /**
     * The provider is asked on first access only. The result, including null for an unsupported
     * trait, is then cached for the life of this StandardTraits.
     */
    public val electricalPowerMeasurement: ElectricalPowerMeasurement? by lazy { traitProvider.trait(ElectricalPowerMeasurement) }

    public val electricalEnergyMeasurement: ElectricalEnergyMeasurement? by lazy { traitProvider.trait(ElectricalEnergyMeasurement) }

    public val commodityMetering: CommodityMetering? by lazy { traitProvider.trait(CommodityMetering) }

    /**
     * Comparing two StandardTraits forces all three lazy lookups on both objects.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (this.electricalPowerMeasurement != other.electricalPowerMeasurement) return false
      if (this.electricalEnergyMeasurement != other.electricalEnergyMeasurement) return false
      if (this.commodityMetering != other.commodityMetering) return false
      return true
    }

    /**
     * The hash sums the three trait hashes, with null counted as 0, plus 1. For example, when all
     * three traits are null the result is 1.
     */
    public override fun hashCode(): Int {
      var result = electricalPowerMeasurement?.hashCode() ?: 0
      result += 1 + (electricalEnergyMeasurement?.hashCode() ?: 0)
      result += commodityMetering?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String = buildString {
      append("StandardTraits(")
      append("electricalPowerMeasurement=$electricalPowerMeasurement,")
      append("electricalEnergyMeasurement=$electricalEnergyMeasurement,")
      append("commodityMetering=$commodityMetering,")
      append(")")
    }
  }

  /**
   * Because the companion object extends DeviceTypeFactory, the class name itself can be passed
   * wherever a factory for this type is expected.
   */
  public companion object : DeviceTypeFactory<ElectricalMeterDevice>(
    ElectricalMeterDeviceFactory,
  ) {
    public const val TYPE_ID: String = "home.matter.0000.types.0514"

    public override fun toString(): String = "matter.standard.type.ElectricalMeterDevice"

    internal const val IS_UTILITY_TYPE: Boolean = false
  }
}
