/*
 * Models a dishwasher device as a DeviceType that holds its metadata and two trait groups, Google
 * and standard. Both groups are built from a TraitProvider. Each group reads its traits lazily, so
 * the first property access triggers the lookup, and so does any equals, hashCode or toString call
 * that touches the property; a trait the provider does not return stays null. Device equality
 * first defers to the DeviceType check and then compares both groups. The companion ties the type
 * to its factory, its fixed type id and its utility flag.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedOperationalState
import com.google.home.google.ExtendedTemperatureControl

/** The Matter device type Dishwasher (0075): its standard traits and the Google traits it holds. */
public class DishwasherDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: DishwasherDevice.GoogleTraits,
  public val standardTraits: DishwasherDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion object, which is both the factory for this type and the holder of
   * TYPE_ID and IS_UTILITY_TYPE.
   */
  override val factory: DeviceTypeFactory<DishwasherDevice> = Companion

  /**
   * Kept as this class's own property because the constructor passes only the three providers, not
   * metadata, up to DeviceType.
   */
  override val metadata: Metadata = metadata

  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val extendedTemperatureControl: ExtendedTemperatureControl? by lazy { traitProvider.trait(ExtendedTemperatureControl) }

    public val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }

    /**
     * Compares trait by trait, which forces the lazy lookups on both objects; two groups whose
     * traits are all absent compare equal.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      extendedTemperatureControl != other.extendedTemperatureControl -> false
      extendedOperationalState != other.extendedOperationalState -> false
      else -> true
    }

    /**
     * Sums the trait hashes on a base of 1, with a null trait adding 0, so a group with neither
     * trait present hashes to 1; equal groups always produce the same sum.
     */
    override fun hashCode(): Int = 1 + (extendedTemperatureControl?.hashCode() ?: 0) + (extendedOperationalState?.hashCode() ?: 0)

    /**
     * Reading each property for the string also triggers its lookup, so printing a fresh group
     * queries the provider.
     */
    override fun toString(): String = "GoogleTraits(extendedTemperatureControl=$extendedTemperatureControl,extendedOperationalState=$extendedOperationalState,)"
  }

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val temperatureControl: TemperatureControl? by lazy { traitProvider.trait(TemperatureControl) }

    public val dishwasherMode: DishwasherMode? by lazy { traitProvider.trait(DishwasherMode) }

    public val dishwasherAlarm: DishwasherAlarm? by lazy { traitProvider.trait(DishwasherAlarm) }

    /**
     * Checks the six traits in order and stops at the first mismatch, so traits after that point
     * stay unread on both sides.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      operationalState != other.operationalState -> false
      identify != other.identify -> false
      onOff != other.onOff -> false
      temperatureControl != other.temperatureControl -> false
      dishwasherMode != other.dishwasherMode -> false
      dishwasherAlarm != other.dishwasherAlarm -> false
      else -> true
    }

    /**
     * Uses the same scheme as the Google group: 1 plus each present trait's hash, so an empty
     * group hashes to 1.
     */
    override fun hashCode(): Int = 1 + (operationalState?.hashCode() ?: 0) + (identify?.hashCode() ?: 0) + (onOff?.hashCode() ?: 0) + (temperatureControl?.hashCode() ?: 0) + (dishwasherMode?.hashCode() ?: 0) + (dishwasherAlarm?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(operationalState=$operationalState,identify=$identify,onOff=$onOff,temperatureControl=$temperatureControl,dishwasherMode=$dishwasherMode,dishwasherAlarm=$dishwasherAlarm,)"
  }

  /**
   * Requires DeviceType equality before anything else, then checks identity, class and both trait
   * groups; metadata is not compared directly here.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is DishwasherDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Combines only the two trait groups, not metadata or the base hash; devices that are equal here
   * have equal groups, so their hashes match.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "DishwasherDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  /**
   * Builds the base factory from DishwasherDeviceTypeFactory; the constants below identify and
   * classify the type.
   */
  public companion object : DeviceTypeFactory<DishwasherDevice>(DishwasherDeviceTypeFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0075"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.DishwasherDevice"
  }
}
