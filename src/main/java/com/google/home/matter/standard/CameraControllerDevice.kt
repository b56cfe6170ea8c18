/*
 * Declares the camera controller device type, whose companion acts both as its factory and as the
 * holder of its type id and utility flag.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class CameraControllerDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  companion object : DeviceTypeFactory<CameraControllerDevice>(CameraControllerDeviceFactory) {
    const val TYPE_ID: String = "home.matter.0000.types.0147"
    const val IS_UTILITY_TYPE: Boolean = false
    override fun toString(): String = "matter.standard.type.CameraControllerDevice"
  }
  override val factory: DeviceTypeFactory<CameraControllerDevice> = Companion

  /**
   * The base DeviceType comparison must pass first; after that, it accepts the same instance or
   * another CameraControllerDevice with equal metadata.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) {
      return true
    }
    if (other !is CameraControllerDevice) {
      return false
    }
    if (other.metadata != metadata) {
      return false
    }
    return true
  }

  /**
   * Every instance hashes to 1, so any two objects that equals accepts always share a hash code.
   */
  override fun hashCode(): Int {
    var result = 1
    return result
  }

  override fun toString(): String =
    "CameraControllerDevice(metadata=$metadata,)"
}
