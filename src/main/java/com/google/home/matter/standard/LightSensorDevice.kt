/*
 * Models a light-sensor device type. The base DeviceType gets the trait, event and part providers,
 * StandardTraits resolves the two standard traits lazily from a TraitProvider, and the companion
 * acts as the factory and carries the type id. Comparing or hashing a device reads both traits,
 * which triggers their lookups.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** The Matter device type LightSensor (0106): its standard traits. */
public class LightSensorDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val stdTraits: LightSensorDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<LightSensorDevice> = Companion

  override val metadata: Metadata = metadata

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val illuminanceMeasurement: IlluminanceMeasurement? by lazy { traitProvider.trait(IlluminanceMeasurement) }

    /**
     * Each trait read here triggers its lazy lookup, so two holders are equal when the lookups
     * give equal traits or both give null.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      identify != other.identify -> false
      illuminanceMeasurement != other.illuminanceMeasurement -> false
      else -> true
    }

    override fun hashCode(): Int = 1 + (identify?.hashCode() ?: 0) + (illuminanceMeasurement?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(identify=$identify,illuminanceMeasurement=$illuminanceMeasurement,)"
  }

  public val standardTraits: StandardTraits
    get() = stdTraits

  /**
   * The base-class check runs first, even for an instance compared with itself, so the traits
   * matter only once the base class finds the two devices equal.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is LightSensorDevice -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  override fun hashCode(): Int = 1 + standardTraits.hashCode()

  override fun toString(): String =
    "LightSensorDevice(metadata=$metadata,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<LightSensorDevice>(LightSensorDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0106"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.LightSensorDevice"
  }
}
