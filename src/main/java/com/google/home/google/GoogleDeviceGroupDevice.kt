/*
 * Represents a device group type that has no trait groups of its own, only metadata and the
 * providers handed to DeviceType. Its companion object serves as the factory that the factory
 * property returns.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class GoogleDeviceGroupDevice
internal constructor(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleDeviceGroupDevice>
    get() = GoogleDeviceGroupDevice

  companion object Companion : DeviceTypeFactory<GoogleDeviceGroupDevice>(DeviceGroupDeviceFactory) {
    override fun toString() = "matter.google.type.GoogleDeviceGroupDevice"

    const val IS_UTILITY_TYPE = false

    const val TYPE_ID = "home.matter.6006.types.0160"
  }

  override fun toString(): String {
    return "GoogleDeviceGroupDevice(metadata=$metadata,)"
  }

  override fun equals(other: Any?): Boolean {
    // Equality rests on DeviceType's check followed by a metadata comparison.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleDeviceGroupDevice) return false

    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Every instance hashes to 1, which stays consistent with equals because equal objects always
    // share this constant.
    var result = 1
    return result
  }
}
