package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Meter Reference Point */
class MeterReferencePointDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * The companion is the factory, so the bare class name used as a value, as in factory below,
   * refers to this object.
   */
  companion object : DeviceTypeFactory<MeterReferencePointDevice>(MeterReferencePointDeviceFactory) {
    override fun toString(): String = "matter.standard.type.MeterReferencePointDevice"

    /** The device type ID. */
    const val TYPE_ID: String = "home.matter.0000.types.0512"

    /** Whether the device is a utility type. */
    const val IS_UTILITY_TYPE: Boolean = false
  }

  override val factory: DeviceTypeFactory<MeterReferencePointDevice> = MeterReferencePointDevice

  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Resolved from the trait provider on first access and then cached; the result may be null.
     */
    val identify: Identify? by lazy { traitProvider.trait(Identify) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (identify != other.identify) return false
      return true
    }

    override fun hashCode(): Int {
      // A null identify hashes to 0, giving 1 after the increment.
      var result = identify?.hashCode() ?: 0
      result = result + 1
      return result
    }

    override fun toString(): String {
      val result = "StandardTraits(identify=$identify,)"
      return result
    }
  }

  /**
   * Check if this [MeterReferencePointDevice] is equal to [other].
   *
   * Compares properties that define this device type:
   * • All traits
   * • Type definition metadata
   */
  override fun equals(other: Any?): Boolean {
    // The base-class comparison runs before the identity shortcut, so it must accept the pair
    // before anything else is checked.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is MeterReferencePointDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  /**
   * Generate a hashCode for this [MeterReferencePointDevice].
   *
   * Includes the standard traits of this device type.
   */
  override fun hashCode(): Int {
    // Metadata is left out here, which keeps hashCode consistent with equals because equal devices
    // always have equal standardTraits.
    var result = standardTraits.hashCode()
    result = result + 1
    return result
  }

  /**
   * Return a structured string representation of this [MeterReferencePointDevice].
   *
   * Includes the metadata and the standard traits of this device type.
   */
  override fun toString(): String {
    val result = "MeterReferencePointDevice(metadata=$metadata"
    val inspecTraitsStr = "(" + "identify=${standardTraits.identify}," + ")"
    return "$result$inspecTraitsStr,)"
  }
}
