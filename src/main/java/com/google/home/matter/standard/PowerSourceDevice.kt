/*
 * Gives typed access to the traits of a device of this type. StandardTraits resolves PowerSource
 * and GoogleTraits resolves ExtendedPowerSource, each through the TraitProvider it is given and
 * only on first read. The constructor passes the providers up to DeviceType and keeps both trait
 * holders, which then take part in equals, hashCode and toString. The companion builds instances
 * through PowerSourceDeviceTypeFactory and carries the type id string and a utility-type flag.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedPowerSource

/** The Matter device type PowerSource (0011): its standard traits and the Google traits it holds. */
public class PowerSourceDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: PowerSourceDevice.GoogleTraits,
  public val standardTraits: PowerSourceDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion, so each instance reports the same factory.
   */
  override val factory: DeviceTypeFactory<PowerSourceDevice> = Companion

  override val metadata: Metadata = metadata

  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val extendedPowerSource: ExtendedPowerSource? by lazy { traitProvider.trait(ExtendedPowerSource) }

    /**
     * Reading extendedPowerSource here runs the lazy lookup on both holders if it has not run yet.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      extendedPowerSource != other.extendedPowerSource -> false
      else -> true
    }

    /**
     * Adds 1 to the trait's hash, so a holder whose trait is missing hashes to 1.
     */
    override fun hashCode(): Int = 1 + (extendedPowerSource?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(extendedPowerSource=$extendedPowerSource,)"
  }

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val powerSource: PowerSource? by lazy { traitProvider.trait(PowerSource) }

    /**
     * Comparing powerSource forces the lazy lookup on both sides.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      powerSource != other.powerSource -> false
      else -> true
    }

    /**
     * A missing trait contributes 0, giving a hash of 1.
     */
    override fun hashCode(): Int = 1 + (powerSource?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(powerSource=$powerSource,)"
  }

  /**
   * DeviceType's own equality is checked first and decides a false result before the identity
   * check. After that the two trait holders are compared, which triggers their lazy lookups.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is PowerSourceDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * metadata is not hashed here, though toString prints it.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "PowerSourceDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<PowerSourceDevice>(PowerSourceDeviceTypeFactory) {
    /**
     * Identifier string for this device type, exposed as a compile-time constant.
     */
    public const val TYPE_ID: String = "home.matter.0000.types.0011"

    public const val IS_UTILITY_TYPE: Boolean = true

    override fun toString(): String = "matter.standard.type.PowerSourceDevice"
  }
}
