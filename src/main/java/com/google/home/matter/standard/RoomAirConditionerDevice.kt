/*
 * Represents a room air conditioner device with two groups of trait handles on top of DeviceType:
 * two extension traits from the com.google.home.google package and nine standard ones. Each handle
 * is a lazy property that asks the TraitProvider once and caches the result, including null. The
 * device's equals first defers to DeviceType and then compares both groups. hashCode sums the
 * group hashes. The companion serves as the factory and carries the type id string and the
 * utility-type flag.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedFanControl
import com.google.home.google.ExtendedThermostat

/** The Matter device type RoomAirConditioner (0072): its standard traits and the Google traits it holds. */
public class RoomAirConditionerDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: RoomAirConditionerDevice.GoogleTraits,
  public val standardTraits: RoomAirConditionerDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance shares the companion, which delegates to RoomAirConditionerDeviceFactory.
   */
  override val factory: DeviceTypeFactory<RoomAirConditionerDevice> = Companion

  /**
   * Kept from the constructor parameter; DeviceType itself is only given the providers.
   */
  override val metadata: Metadata = metadata

  /**
   * Building a group performs no lookups; the provider is captured only by the lazy blocks.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val extendedFanControl: ExtendedFanControl? by lazy { traitProvider.trait(ExtendedFanControl) }

    public val extendedThermostat: ExtendedThermostat? by lazy { traitProvider.trait(ExtendedThermostat) }

    /**
     * Returns false at the first mismatch, so extendedThermostat is read only when
     * extendedFanControl matches.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      extendedFanControl != other.extendedFanControl -> false
      extendedThermostat != other.extendedThermostat -> false
      else -> true
    }

    /**
     * Returns 1 plus both trait hashes, with null counted as 0; if only extendedThermostat is
     * found, the result is 1 plus its hash.
     */
    override fun hashCode(): Int = 1 + (extendedFanControl?.hashCode() ?: 0) + (extendedThermostat?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(extendedFanControl=$extendedFanControl,extendedThermostat=$extendedThermostat,)"
  }

  /**
   * Nine standard traits, among them RelativeHumidityMeasurement, which is looked up by passing
   * its companion factory to trait.
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val thermostat: Thermostat? by lazy { traitProvider.trait(Thermostat) }

    public val hepaFilterMonitoring: HepaFilterMonitoring? by lazy { traitProvider.trait(HepaFilterMonitoring) }

    public val activatedCarbonFilterMonitoring: ActivatedCarbonFilterMonitoring? by lazy { traitProvider.trait(ActivatedCarbonFilterMonitoring) }

    public val fanControl: FanControl? by lazy { traitProvider.trait(FanControl) }

    public val thermostatUserInterfaceConfiguration: ThermostatUserInterfaceConfiguration? by lazy { traitProvider.trait(ThermostatUserInterfaceConfiguration) }

    public val temperatureMeasurement: TemperatureMeasurement? by lazy { traitProvider.trait(TemperatureMeasurement) }

    public val relativeHumidityMeasurement: RelativeHumidityMeasurement? by lazy { traitProvider.trait(RelativeHumidityMeasurement) }

    /**
     * Checks the traits in declaration order and returns at the first difference. A true result
     * has therefore resolved all nine traits on both groups.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      identify != other.identify -> false
      onOff != other.onOff -> false
      thermostat != other.thermostat -> false
      hepaFilterMonitoring != other.hepaFilterMonitoring -> false
      activatedCarbonFilterMonitoring != other.activatedCarbonFilterMonitoring -> false
      fanControl != other.fanControl -> false
      thermostatUserInterfaceConfiguration != other.thermostatUserInterfaceConfiguration -> false
      temperatureMeasurement != other.temperatureMeasurement -> false
      relativeHumidityMeasurement != other.relativeHumidityMeasurement -> false
      else -> true
    }

    /**
     * Plain addition ignores which property a hash came from, so groups holding the same traits
     * under different properties collide. equals still tells them apart, and the
     * equal-objects-equal-hash rule holds.
     */
    override fun hashCode(): Int = 1 + (identify?.hashCode() ?: 0) + (onOff?.hashCode() ?: 0) + (thermostat?.hashCode() ?: 0) + (hepaFilterMonitoring?.hashCode() ?: 0) + (activatedCarbonFilterMonitoring?.hashCode() ?: 0) + (fanControl?.hashCode() ?: 0) + (thermostatUserInterfaceConfiguration?.hashCode() ?: 0) + (temperatureMeasurement?.hashCode() ?: 0) + (relativeHumidityMeasurement?.hashCode() ?: 0)

    /**
     * Interpolating every property resolves any trait not yet looked up, so printing a fresh group
     * triggers all nine lookups.
     */
    override fun toString(): String = "StandardTraits(identify=$identify,onOff=$onOff,thermostat=$thermostat,hepaFilterMonitoring=$hepaFilterMonitoring,activatedCarbonFilterMonitoring=$activatedCarbonFilterMonitoring,fanControl=$fanControl,thermostatUserInterfaceConfiguration=$thermostatUserInterfaceConfiguration,temperatureMeasurement=$temperatureMeasurement,relativeHumidityMeasurement=$relativeHumidityMeasurement,)"
  }

  /**
   * The base DeviceType equality must hold before the identity shortcut or the trait groups are
   * considered.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is RoomAirConditionerDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Leaves out metadata; devices equal under equals have equal groups, so their hashes agree.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "RoomAirConditionerDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<RoomAirConditionerDevice>(RoomAirConditionerDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0072"

    /**
     * False for this type; RootNodeDevice is the one of these device classes that sets it to true.
     */
    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.RoomAirConditionerDevice"
  }
}
