/*
 * Defines the closure controller device type, which declares no standard traits of its own. Its
 * equality uses the base class check plus metadata. The companion serves as its factory and holds
 * the type id and utility flag.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class ClosureControllerDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion, which is both the factory and the holder of TYPE_ID.
   */
  override val factory: DeviceTypeFactory<ClosureControllerDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // The base class equality is checked first, so a false result there ends the comparison before
    // metadata is compared.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is ClosureControllerDevice) return false

    if (other.metadata != this.metadata) return false

    return true
  }

  override fun hashCode(): Int {
    // A constant hash keeps equal instances hashing alike, but every instance falls in the same
    // hash bucket.
    return 1
  }

  override fun toString(): String {
    return "ClosureControllerDevice(metadata=$metadata," + ")"
  }

  companion object :
    DeviceTypeFactory<ClosureControllerDevice>(ClosureControllerDeviceTypeFactory) {
    override fun toString() = "matter.standard.type.ClosureControllerDevice"

    /** Identifier of the Device type. */
    const val TYPE_ID = "home.matter.0000.types.023e"

    /**
     * Marks this as a regular device type, not a utility type.
     */
    const val IS_UTILITY_TYPE = false
  }
}
