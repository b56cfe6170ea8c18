/*
 * Bundles what a device of this type exposes. A TraitProvider is wrapped by GoogleTraits and
 * StandardTraits, each looking up its traits lazily, and the device holds both sets next to the
 * metadata and the providers passed on to DeviceType. Equality and hashing are built from those
 * two sets. The companion ties the type to EnergyEvseDeviceFactory and its TYPE_ID.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedModeSelect
import com.google.home.google.ExtendedPowerSource

/** The Matter device type EnergyEvse (050c): its standard traits and the Google traits it holds. */
public class EnergyEvseDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: EnergyEvseDevice.GoogleTraits,
  public val standardTraits: EnergyEvseDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance returns the same companion, so factory identifies the device type rather than
   * the device.
   */
  override val factory: DeviceTypeFactory<EnergyEvseDevice> = Companion

  override val metadata: Metadata = metadata

  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val extendedPowerSource: ExtendedPowerSource? by lazy { traitProvider.trait(ExtendedPowerSource) }

    public val extendedModeSelect: ExtendedModeSelect? by lazy { traitProvider.trait(ExtendedModeSelect) }

    /**
     * Comparing reads both lazy properties on both objects, so the first equals, hashCode or
     * toString call triggers the trait lookups.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      extendedPowerSource != other.extendedPowerSource -> false
      extendedModeSelect != other.extendedModeSelect -> false
      else -> true
    }

    /**
     * The hashes are summed on a base of 1, with a null trait counting 0; with both traits absent
     * the result is 1.
     */
    override fun hashCode(): Int = 1 + (extendedPowerSource?.hashCode() ?: 0) + (extendedModeSelect?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(extendedPowerSource=$extendedPowerSource,extendedModeSelect=$extendedModeSelect,)"
  }

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val energyEvse: EnergyEvse? by lazy { traitProvider.trait(EnergyEvse) }

    public val energyEvseMode: EnergyEvseMode? by lazy { traitProvider.trait(EnergyEvseMode) }

    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val temperatureMeasurement: TemperatureMeasurement? by lazy { traitProvider.trait(TemperatureMeasurement) }

    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      energyEvse != other.energyEvse -> false
      energyEvseMode != other.energyEvseMode -> false
      identify != other.identify -> false
      temperatureMeasurement != other.temperatureMeasurement -> false
      else -> true
    }

    /**
     * This uses the same summing scheme as GoogleTraits; with all four traits absent the hash is
     * 1.
     */
    override fun hashCode(): Int = 1 + (energyEvse?.hashCode() ?: 0) + (energyEvseMode?.hashCode() ?: 0) + (identify?.hashCode() ?: 0) + (temperatureMeasurement?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(energyEvse=$energyEvse,energyEvseMode=$energyEvseMode,identify=$identify,temperatureMeasurement=$temperatureMeasurement,)"
  }

  /**
   * super.equals is checked first, so even this === other counts only after the DeviceType check
   * has passed.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is EnergyEvseDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * metadata and the providers are left out of the hash; objects that are equal here have equal
   * trait sets and so get equal hashes.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "EnergyEvseDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<EnergyEvseDevice>(EnergyEvseDeviceFactory) {
    /**
     * This is the string id of the device type; toString below returns a different, descriptive
     * name.
     */
    public const val TYPE_ID: String = "home.matter.0000.types.050c"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.EnergyEvseDevice"
  }
}
