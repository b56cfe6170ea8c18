/*
 * Represents a robotic vacuum cleaner device as two typed groups of trait handles layered on
 * DeviceType, which receives the trait, event and parts providers. Both groups resolve each trait
 * through the TraitProvider they are built with. Each lookup runs lazily and its first result, a
 * trait or null, is cached. Equality, hashing and toString read the traits of both groups, so they
 * can set off pending lookups. The companion object doubles as the factory and holds the type id
 * string and the utility-type flag.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedOperationalState
import com.google.home.google.ExtendedPowerSource
import com.google.home.google.Locator

/** The Matter device type RoboticVacuumCleaner (0074): its standard traits and the Google traits it holds. */
public class RoboticVacuumCleanerDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: RoboticVacuumCleanerDevice.GoogleTraits,
  public val standardTraits: RoboticVacuumCleanerDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Points at the companion, which wraps RoboticVacuumCleanerDeviceFactory.
   */
  override val factory: DeviceTypeFactory<RoboticVacuumCleanerDevice> = Companion

  /**
   * Kept from the constructor parameter, because the base class constructor receives only the
   * three providers.
   */
  override val metadata: Metadata = metadata

  /**
   * The traitProvider parameter is not stored as a property; only the lazy initializers below
   * capture it.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val extendedPowerSource: ExtendedPowerSource? by lazy { traitProvider.trait(ExtendedPowerSource) }

    public val locator: Locator? by lazy { traitProvider.trait(Locator) }

    public val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }

    /**
     * After the identity and type checks, compares trait by trait. Reading each property runs its
     * lazy lookup on both objects if that has not happened yet.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      extendedPowerSource != other.extendedPowerSource -> false
      locator != other.locator -> false
      extendedOperationalState != other.extendedOperationalState -> false
      else -> true
    }

    /**
     * Adds 1 to the sum of the three trait hashes, counting null as 0, so a group that found no
     * traits hashes to 1. Groups that are equal hold equal traits and therefore hash alike.
     */
    override fun hashCode(): Int = 1 + (extendedPowerSource?.hashCode() ?: 0) + (locator?.hashCode() ?: 0) + (extendedOperationalState?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(extendedPowerSource=$extendedPowerSource,locator=$locator,extendedOperationalState=$extendedOperationalState,)"
  }

  /**
   * Holds five standard traits, resolved through the same provider pattern as GoogleTraits.
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val rvcRunMode: RvcRunMode? by lazy { traitProvider.trait(RvcRunMode) }

    public val rvcOperationalState: RvcOperationalState? by lazy { traitProvider.trait(RvcOperationalState) }

    public val rvcCleanMode: RvcCleanMode? by lazy { traitProvider.trait(RvcCleanMode) }

    public val serviceArea: ServiceArea? by lazy { traitProvider.trait(ServiceArea) }

    /**
     * Stops at the first differing trait, so traits later in the list can stay unresolved on both
     * sides.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      identify != other.identify -> false
      rvcRunMode != other.rvcRunMode -> false
      rvcOperationalState != other.rvcOperationalState -> false
      rvcCleanMode != other.rvcCleanMode -> false
      serviceArea != other.serviceArea -> false
      else -> true
    }

    override fun hashCode(): Int = 1 + (identify?.hashCode() ?: 0) + (rvcRunMode?.hashCode() ?: 0) + (rvcOperationalState?.hashCode() ?: 0) + (rvcCleanMode?.hashCode() ?: 0) + (serviceArea?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(identify=$identify,rvcRunMode=$rvcRunMode,rvcOperationalState=$rvcOperationalState,rvcCleanMode=$rvcCleanMode,serviceArea=$serviceArea,)"
  }

  /**
   * The DeviceType check runs first, so two devices whose base state differs are unequal even when
   * their trait groups match.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is RoboticVacuumCleanerDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Only the two trait groups feed the hash, not metadata. Equal devices still hash alike because
   * equals requires equal groups.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "RoboticVacuumCleanerDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<RoboticVacuumCleanerDevice>(RoboticVacuumCleanerDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0074"

    /**
     * False here, whereas RootNodeDevice sets it to true.
     */
    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.RoboticVacuumCleanerDevice"
  }
}
