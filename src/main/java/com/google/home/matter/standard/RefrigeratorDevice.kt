/*
 * Represents a Refrigerator device: it stores the metadata and passes the trait, event and parts
 * providers to DeviceType. Two holder classes expose the device's traits, and each resolves a
 * trait from the TraitProvider on first read and keeps the result. Equality and hashing go through
 * those holders, which forces every trait lookup on both sides. The companion object is the
 * factory, built on RefrigeratorDeviceTypeFactory, and carries the type constants.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedTemperatureControl

/** The Matter device type Refrigerator (0070): its standard traits and the Google traits it holds. */
public class RefrigeratorDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: RefrigeratorDevice.GoogleTraits,
  public val standardTraits: RefrigeratorDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion, so every RefrigeratorDevice reports the same factory.
   */
  override val factory: DeviceTypeFactory<RefrigeratorDevice> = Companion

  /**
   * The metadata given to the constructor is exposed unchanged as the override.
   */
  override val metadata: Metadata = metadata

  /**
   * Holds the Google-defined traits. Only this class's TraitProvider is used to resolve them.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val extendedTemperatureControl: ExtendedTemperatureControl? by lazy { traitProvider.trait(ExtendedTemperatureControl) }

    /**
     * Reading the lazy property here triggers the trait lookup on both objects, so comparing two
     * devices resolves their traits.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      extendedTemperatureControl != other.extendedTemperatureControl -> false
      else -> true
    }

    /**
     * Starts at 1 and adds 0 for a missing trait, so a holder without the trait hashes to 1.
     */
    override fun hashCode(): Int = 1 + (extendedTemperatureControl?.hashCode() ?: 0)

    /**
     * Forces the trait lookup, as equals does.
     */
    override fun toString(): String = "GoogleTraits(extendedTemperatureControl=$extendedTemperatureControl,)"
  }

  /**
   * Holds the four Matter standard traits of the device type, each nullable when the provider
   * lacks it.
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val refrigeratorAndTemperatureControlledCabinetMode: RefrigeratorAndTemperatureControlledCabinetMode? by lazy { traitProvider.trait(RefrigeratorAndTemperatureControlledCabinetMode) }

    public val refrigeratorAlarm: RefrigeratorAlarm? by lazy { traitProvider.trait(RefrigeratorAlarm) }

    public val activatedCarbonFilterMonitoring: ActivatedCarbonFilterMonitoring? by lazy { traitProvider.trait(ActivatedCarbonFilterMonitoring) }

    /**
     * Compares all four traits in order and stops at the first difference, forcing the lookup of
     * each trait it reaches.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      identify != other.identify -> false
      refrigeratorAndTemperatureControlledCabinetMode != other.refrigeratorAndTemperatureControlledCabinetMode -> false
      refrigeratorAlarm != other.refrigeratorAlarm -> false
      activatedCarbonFilterMonitoring != other.activatedCarbonFilterMonitoring -> false
      else -> true
    }

    /**
     * Sums the four hashes, with 0 for each missing trait. Because equal holders have equal
     * traits, equal holders always get equal sums.
     */
    override fun hashCode(): Int = 1 + (identify?.hashCode() ?: 0) + (refrigeratorAndTemperatureControlledCabinetMode?.hashCode() ?: 0) + (refrigeratorAlarm?.hashCode() ?: 0) + (activatedCarbonFilterMonitoring?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(identify=$identify,refrigeratorAndTemperatureControlledCabinetMode=$refrigeratorAndTemperatureControlledCabinetMode,refrigeratorAlarm=$refrigeratorAlarm,activatedCarbonFilterMonitoring=$activatedCarbonFilterMonitoring,)"
  }

  /**
   * super.equals is checked first, so a device the base class considers unequal is rejected before
   * the identity check.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is RefrigeratorDevice -> false
    // Both trait holders must also match. metadata is not compared here beyond what super.equals
    // covers.
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Leaves out metadata and super. Equal devices still hash alike, because equality requires equal
   * trait holders.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "RefrigeratorDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  /**
   * All construction is delegated to RefrigeratorDeviceTypeFactory. This object adds only the
   * constants and a name.
   */
  public companion object : DeviceTypeFactory<RefrigeratorDevice>(RefrigeratorDeviceTypeFactory) {
    /**
     * Fixed identifier string of this device type. It is a compile-time constant, so code may
     * compare against it directly.
     */
    public const val TYPE_ID: String = "home.matter.0000.types.0070"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.RefrigeratorDevice"
  }
}
