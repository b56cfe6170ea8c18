/*
 * Represents a TemperatureControlledCabinet device as two groups of traits, googleTraits and
 * standardTraits, on top of DeviceType. Each group asks the TraitProvider for its traits lazily,
 * so nothing is looked up until a trait is first read. Equality, hashing and text output go
 * through both groups, which forces every lookup, and the companion links the type to
 * TemperatureControlledCabinetDeviceFactory.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedModeSelect
import com.google.home.google.ExtendedOperationalState

/** The Matter device type TemperatureControlledCabinet (0071): its standard traits and the Google traits it holds. */
public class TemperatureControlledCabinetDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: TemperatureControlledCabinetDevice.GoogleTraits,
  public val standardTraits: TemperatureControlledCabinetDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance returns the same companion as its factory.
   */
  override val factory: DeviceTypeFactory<TemperatureControlledCabinetDevice> = Companion

  override val metadata: Metadata = metadata

  /**
   * This class holds the two extended traits; each is fetched from the provider on first access
   * and kept after that.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }

    public val extendedModeSelect: ExtendedModeSelect? by lazy { traitProvider.trait(ExtendedModeSelect) }

    /**
     * Comparing two groups reads every lazy property, so equals triggers any trait lookup that has
     * not yet run.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      extendedOperationalState != other.extendedOperationalState -> false
      extendedModeSelect != other.extendedModeSelect -> false
      else -> true
    }

    /**
     * The hash is a sum with absent traits counted as 0, so it also forces the lookups, and two
     * groups with their trait hashes swapped get the same value.
     */
    override fun hashCode(): Int = 1 + (extendedOperationalState?.hashCode() ?: 0) + (extendedModeSelect?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(extendedOperationalState=$extendedOperationalState,extendedModeSelect=$extendedModeSelect,)"
  }

  /**
   * This class holds the five standard cluster traits, of which temperatureControl is the
   * TemperatureControl trait from this package.
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val temperatureControl: TemperatureControl? by lazy { traitProvider.trait(TemperatureControl) }

    public val ovenCavityOperationalState: OvenCavityOperationalState? by lazy { traitProvider.trait(OvenCavityOperationalState) }

    public val ovenMode: OvenMode? by lazy { traitProvider.trait(OvenMode) }

    public val refrigeratorAndTemperatureControlledCabinetMode: RefrigeratorAndTemperatureControlledCabinetMode? by lazy { traitProvider.trait(RefrigeratorAndTemperatureControlledCabinetMode) }

    public val temperatureMeasurement: TemperatureMeasurement? by lazy { traitProvider.trait(TemperatureMeasurement) }

    /**
     * Like GoogleTraits.equals, this forces all five lookups.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      temperatureControl != other.temperatureControl -> false
      ovenCavityOperationalState != other.ovenCavityOperationalState -> false
      ovenMode != other.ovenMode -> false
      refrigeratorAndTemperatureControlledCabinetMode != other.refrigeratorAndTemperatureControlledCabinetMode -> false
      temperatureMeasurement != other.temperatureMeasurement -> false
      else -> true
    }

    override fun hashCode(): Int = 1 + (temperatureControl?.hashCode() ?: 0) + (ovenCavityOperationalState?.hashCode() ?: 0) + (ovenMode?.hashCode() ?: 0) + (refrigeratorAndTemperatureControlledCabinetMode?.hashCode() ?: 0) + (temperatureMeasurement?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(temperatureControl=$temperatureControl,ovenCavityOperationalState=$ovenCavityOperationalState,ovenMode=$ovenMode,refrigeratorAndTemperatureControlledCabinetMode=$refrigeratorAndTemperatureControlledCabinetMode,temperatureMeasurement=$temperatureMeasurement,)"
  }

  /**
   * The base class check comes first, so two devices are unequal whenever DeviceType.equals says
   * so, even when both trait groups match.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is TemperatureControlledCabinetDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * The hash uses only the two trait groups, so computing it runs every lazy lookup in both
   * groups.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  /**
   * Building this string calls both groups' toString, which also reads every lazy trait.
   */
  override fun toString(): String =
    "TemperatureControlledCabinetDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  /**
   * TYPE_ID is kept as a compile-time constant string, and the factory reference ties this
   * companion to the device factory.
   */
  public companion object : DeviceTypeFactory<TemperatureControlledCabinetDevice>(TemperatureControlledCabinetDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0071"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.TemperatureControlledCabinetDevice"
  }
}
