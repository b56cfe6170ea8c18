/*
 * Defines a rain detection sensor device type whose single trait group exposes a BooleanState
 * trait, loaded lazily from the TraitProvider on first read. Equality checks DeviceType first,
 * then the trait group and metadata; hashing and printing work from the trait group.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.BooleanState

public class GoogleRainDetectionSensorDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * All instances share the companion object as their factory.
   */
  override val factory: DeviceTypeFactory<GoogleRainDetectionSensorDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // super.equals must accept the other object before the identity shortcut can return true.
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleRainDetectionSensorDevice) {
      return false
    }
    if (this.standardTraits != other.standardTraits) {
      return false
    }
    // Metadata is checked after traits, and because hashCode leaves it out, sensors differing only
    // in metadata hash alike but compare unequal.
    if (other.metadata != metadata) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Equals 1 plus the group's hash; a group with no BooleanState hashes to 1, giving 2.
    var result = 1
    result = result + this.standardTraits.hashCode()
    return result
  }

  override fun toString(): String {
    return buildString {
      append("GoogleRainDetectionSensorDevice")
      append('(')
      append("metadata=")
      append(metadata)
      append(',')
      append("standardTraits=")
      append("StandardTraits")
      append("(booleanState=")
      // Printing reads booleanState directly, which fetches it from the provider if not yet
      // loaded.
      append(standardTraits.booleanState)
      append(",)")
      append(',')
      append(')')
    }
  }

  /**
   * booleanState is requested from traitProvider once, on first access, and the result, null or
   * not, is kept for later reads.
   */
  public class StandardTraits(
    traitProvider: TraitProvider
  ) {
    /**
     * A trait representing a [BooleanState] instance.
     */
    public val booleanState: BooleanState? by lazy { traitProvider.trait(BooleanState) }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is StandardTraits) {
        return false
      }
      if (this.booleanState != other.booleanState) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      // A missing BooleanState contributes 0 rather than failing.
      result = result + (this.booleanState?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return buildString {
        append("StandardTraits")
        append('(')
        append("booleanState=")
        append(booleanState)
        append(',')
        append(')')
      }
    }
  }

  /**
   * The companion object builds instances through RainDetectionSensorDeviceTypeFactory and carries
   * this type's constants.
   */
  public companion object : DeviceTypeFactory<GoogleRainDetectionSensorDevice>(
      factory = RainDetectionSensorDeviceTypeFactory
  ) {
    /**
     * String identifying Google's RainDetectionSensor device type.
     */
    public const val TYPE_ID: String = "home.matter.6006.types.015f"

    /**
     * Indicate if the device type is used in utilities.
     */
    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleRainDetectionSensorDevice"
  }
}
