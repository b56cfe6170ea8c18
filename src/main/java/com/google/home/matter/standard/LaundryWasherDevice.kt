/*
 * Represents a laundry washer as a DeviceType that carries a bundle of Google extension traits and
 * a bundle of Matter standard traits, both resolved from the same TraitProvider. A trait is
 * requested from the provider only when its property is first read, and the answer, null when the
 * provider lacks that trait, is kept for later reads. Device equality checks the base DeviceType
 * first and then both bundles, so equals, hashCode and toString all force the outstanding lookups.
 * The companion acts as the factory and exposes the type id constant.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedModeSelect
import com.google.home.google.ExtendedOperationalState
import com.google.home.google.ExtendedTemperatureControl
import com.google.home.google.Toggles

/** The Matter device type LaundryWasher (0073): its standard traits and the Google traits it holds. */
public class LaundryWasherDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: LaundryWasherDevice.GoogleTraits,
  public val standardTraits: LaundryWasherDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * All instances return the single companion object as their factory.
   */
  override val factory: DeviceTypeFactory<LaundryWasherDevice> = Companion

  override val metadata: Metadata = metadata

  /**
   * Four Google traits follow the same lazy pattern; the provider is held only by the lazy blocks,
   * each of which runs when its property is first accessed.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val extendedTemperatureControl: ExtendedTemperatureControl? by lazy { traitProvider.trait(ExtendedTemperatureControl) }

    public val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }

    public val toggles: Toggles? by lazy { traitProvider.trait(Toggles) }

    public val extendedModeSelect: ExtendedModeSelect? by lazy { traitProvider.trait(ExtendedModeSelect) }

    /**
     * Compares the four traits pairwise through their own equals; when both sides are the same
     * object, the identity check skips every lookup.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      extendedTemperatureControl != other.extendedTemperatureControl -> false
      extendedOperationalState != other.extendedOperationalState -> false
      toggles != other.toggles -> false
      extendedModeSelect != other.extendedModeSelect -> false
      else -> true
    }

    /**
     * Starts from 1 and adds each trait's hash, using 0 for a missing trait, so a bundle with no
     * traits at all hashes to 1.
     */
    override fun hashCode(): Int = 1 + (extendedTemperatureControl?.hashCode() ?: 0) + (extendedOperationalState?.hashCode() ?: 0) + (toggles?.hashCode() ?: 0) + (extendedModeSelect?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(extendedTemperatureControl=$extendedTemperatureControl,extendedOperationalState=$extendedOperationalState,toggles=$toggles,extendedModeSelect=$extendedModeSelect,)"
  }

  /**
   * Six standard traits are resolved like the Google ones, among them the LaundryWasherMode and
   * LaundryWasherControls traits defined alongside this class.
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val laundryWasherMode: LaundryWasherMode? by lazy { traitProvider.trait(LaundryWasherMode) }

    public val laundryWasherControls: LaundryWasherControls? by lazy { traitProvider.trait(LaundryWasherControls) }

    public val temperatureControl: TemperatureControl? by lazy { traitProvider.trait(TemperatureControl) }

    /**
     * Checks the six slots in declaration order and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      operationalState != other.operationalState -> false
      identify != other.identify -> false
      onOff != other.onOff -> false
      laundryWasherMode != other.laundryWasherMode -> false
      laundryWasherControls != other.laundryWasherControls -> false
      temperatureControl != other.temperatureControl -> false
      else -> true
    }

    override fun hashCode(): Int = 1 + (operationalState?.hashCode() ?: 0) + (identify?.hashCode() ?: 0) + (onOff?.hashCode() ?: 0) + (laundryWasherMode?.hashCode() ?: 0) + (laundryWasherControls?.hashCode() ?: 0) + (temperatureControl?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(operationalState=$operationalState,identify=$identify,onOff=$onOff,laundryWasherMode=$laundryWasherMode,laundryWasherControls=$laundryWasherControls,temperatureControl=$temperatureControl,)"
  }

  /**
   * The super comparison comes first, so a device that the base DeviceType considers different is
   * never equal here, even if its bundles match.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is LaundryWasherDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Leaves metadata out; equal devices still hash alike because equals requires equal bundles,
   * whose hashes come from the same traits.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "LaundryWasherDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  /**
   * Hands LaundryWasherDeviceFactory to DeviceTypeFactory; toString gives the qualified type name
   * that is shown when the factory is printed.
   */
  public companion object : DeviceTypeFactory<LaundryWasherDevice>(LaundryWasherDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0073"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.LaundryWasherDevice"
  }
}
