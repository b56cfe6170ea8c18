/*
 * Models a cook-surface device as a DeviceType whose three optional standard traits come from the
 * trait provider. The companion object serves as the type's factory and holds its type id.
 * Equality first defers to the DeviceType base check and then compares the trait sets.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** The Matter device type CookSurface (0077): its standard traits. */
public class CookSurfaceDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: CookSurfaceDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion object, so every instance shares one factory, built over
   * CookSurfaceDeviceFactory.
   */
  override val factory: DeviceTypeFactory<CookSurfaceDevice> = Companion

  override val metadata: Metadata = metadata

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val temperatureControl: TemperatureControl? by lazy { traitProvider.trait(TemperatureControl) }

    public val temperatureMeasurement: TemperatureMeasurement? by lazy { traitProvider.trait(TemperatureMeasurement) }

    /**
     * Comparing reads every lazy property on both sides, so an equality check triggers any trait
     * lookup not yet made.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      onOff != other.onOff -> false
      temperatureControl != other.temperatureControl -> false
      temperatureMeasurement != other.temperatureMeasurement -> false
      else -> true
    }

    /**
     * Sums the trait hashes plus one and counts a missing trait as 0, so a set with no traits
     * hashes to 1; equal trait sets give equal sums, matching equals.
     */
    override fun hashCode(): Int = 1 + (onOff?.hashCode() ?: 0) + (temperatureControl?.hashCode() ?: 0) + (temperatureMeasurement?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(onOff=$onOff,temperatureControl=$temperatureControl,temperatureMeasurement=$temperatureMeasurement,)"
  }

  /**
   * The base check runs before the identity shortcut, so even comparing an instance with itself
   * goes through super.equals first.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is CookSurfaceDevice -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Ignores metadata and base state; instances equal under equals have equal trait sets and
   * therefore equal hashes.
   */
  override fun hashCode(): Int = 1 + standardTraits.hashCode()

  override fun toString(): String =
    "CookSurfaceDevice(metadata=$metadata,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<CookSurfaceDevice>(CookSurfaceDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0077"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.CookSurfaceDevice"
  }
}
