/*
 * Presents a thermostat as a device type. The base DeviceType receives the trait, event and parts
 * providers, and two holder objects expose the traits this type can carry. Each holder asks a
 * TraitProvider for a trait the first time that property is read, so equals, hashCode and toString
 * can also trigger those lookups. The companion object is the device's factory and holds its type
 * constants.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedThermostat

/** The Matter device type Thermostat (0301): its standard traits and the Google traits it holds. */
public class ThermostatDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: ThermostatDevice.GoogleTraits,
  public val standardTraits: ThermostatDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance hands back the same companion object, so reaching the factory through any
   * device gives the one shared ThermostatDevice factory and its constants.
   */
  override val factory: DeviceTypeFactory<ThermostatDevice> = Companion

  override val metadata: Metadata = metadata

  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val extendedThermostat: ExtendedThermostat? by lazy { traitProvider.trait(ExtendedThermostat) }

    /**
     * Reading extendedThermostat on both sides forces each holder's lazy lookup, so comparing two
     * holders may call into both providers. Two holders whose lookups both found nothing are
     * equal.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      extendedThermostat != other.extendedThermostat -> false
      else -> true
    }

    /**
     * Adds the trait's hash to a base of 1, using 0 for a missing trait, so two holders without
     * the trait both hash to 1.
     */
    override fun hashCode(): Int = 1 + (extendedThermostat?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(extendedThermostat=$extendedThermostat,)"
  }

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val thermostat: Thermostat? by lazy { traitProvider.trait(Thermostat) }

    public val energyPreference: EnergyPreference? by lazy { traitProvider.trait(EnergyPreference) }

    public val thermostatUserInterfaceConfiguration: ThermostatUserInterfaceConfiguration? by lazy { traitProvider.trait(ThermostatUserInterfaceConfiguration) }

    /**
     * Compares the four traits in declaration order and stops at the first mismatch, so traits
     * after an early difference may stay unlooked-up.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      identify != other.identify -> false
      thermostat != other.thermostat -> false
      energyPreference != other.energyPreference -> false
      thermostatUserInterfaceConfiguration != other.thermostatUserInterfaceConfiguration -> false
      else -> true
    }

    override fun hashCode(): Int = 1 + (identify?.hashCode() ?: 0) + (thermostat?.hashCode() ?: 0) + (energyPreference?.hashCode() ?: 0) + (thermostatUserInterfaceConfiguration?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(identify=$identify,thermostat=$thermostat,energyPreference=$energyPreference,thermostatUserInterfaceConfiguration=$thermostatUserInterfaceConfiguration,)"
  }

  override fun equals(other: Any?): Boolean = when {
    // DeviceType.equals runs before the identity shortcut, so even an instance compared with
    // itself passes the base check first. The trait holders are compared only after that.
    !super.equals(other) -> false
    this === other -> true
    other !is ThermostatDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Metadata and base-class state stay out of the hash. This still agrees with equals, because
   * equals also demands equal trait holders, and those hash alike.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "ThermostatDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  /**
   * Serves as the value of factory on every instance and also holds TYPE_ID and IS_UTILITY_TYPE,
   * so both are reachable from the class name or from any device.
   */
  public companion object : DeviceTypeFactory<ThermostatDevice>(ThermostatDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0301"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.ThermostatDevice"
  }
}
