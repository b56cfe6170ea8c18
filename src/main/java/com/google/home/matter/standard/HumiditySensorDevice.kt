/*
 * Presents a HumiditySensor device as a DeviceType with two groups of traits, googleTraits and
 * standardTraits. Each group resolves its traits through the TraitProvider passed in. The
 * companion object is the factory and carries the type id. Equality, hashing and toString run over
 * the two groups, which forces every lazy trait lookup.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedFanControl
import com.google.home.google.ExtendedOperationalState
import com.google.home.google.RelativeHumidityControl

/** The Matter device type HumiditySensor (0307): its standard traits and the Google traits it holds. */
public class HumiditySensorDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: HumiditySensorDevice.GoogleTraits,
  public val standardTraits: HumiditySensorDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance points to the shared companion factory.
   */
  override val factory: DeviceTypeFactory<HumiditySensorDevice> = Companion

  /**
   * Stored from the constructor argument, overriding the DeviceType member.
   */
  override val metadata: Metadata = metadata

  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val relativeHumidityControl: RelativeHumidityControl? by lazy { traitProvider.trait(RelativeHumidityControl) }

    public val extendedFanControl: ExtendedFanControl? by lazy { traitProvider.trait(ExtendedFanControl) }

    public val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }

    /**
     * The comparison reads each lazy property on both sides, so equals triggers any trait lookups
     * that have not run yet.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      relativeHumidityControl != other.relativeHumidityControl -> false
      extendedFanControl != other.extendedFanControl -> false
      extendedOperationalState != other.extendedOperationalState -> false
      else -> true
    }

    /**
     * Adds the hashes, counting 0 for a missing trait, so equal groups give equal sums.
     */
    override fun hashCode(): Int = 1 + (relativeHumidityControl?.hashCode() ?: 0) + (extendedFanControl?.hashCode() ?: 0) + (extendedOperationalState?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(relativeHumidityControl=$relativeHumidityControl,extendedFanControl=$extendedFanControl,extendedOperationalState=$extendedOperationalState,)"
  }

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val relativeHumidityMeasurement: RelativeHumidityMeasurement? by lazy { traitProvider.trait(RelativeHumidityMeasurement) }

    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      identify != other.identify -> false
      relativeHumidityMeasurement != other.relativeHumidityMeasurement -> false
      else -> true
    }

    override fun hashCode(): Int = 1 + (identify?.hashCode() ?: 0) + (relativeHumidityMeasurement?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(identify=$identify,relativeHumidityMeasurement=$relativeHumidityMeasurement,)"
  }

  /**
   * super.equals runs first, so DeviceType's own check can reject a match before the trait groups
   * are compared.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is HumiditySensorDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Uses only the two trait groups; objects that equals accepts have equal groups and so equal
   * hashes.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "HumiditySensorDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<HumiditySensorDevice>(HumiditySensorDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0307"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.HumiditySensorDevice"
  }
}
