/*
 * Defines the Matter video doorbell device type on top of DeviceType, which receives the trait,
 * event and parts providers. Its companion object serves as the factory for creating instances and
 * holds the type identifier.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Video Doorbell device type in the Matter specification. */
class VideoDoorbellDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Every instance reports the shared companion as its factory.
   */
  override val factory: DeviceTypeFactory<VideoDoorbellDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // Equality first requires the base class to agree, then the same class and equal metadata.
    if (super.equals(other).not()) {
      return false
    } else if (this === other) {
      return true
    } else if (other !is VideoDoorbellDevice) {
      return false
    } else if (other.metadata != metadata) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // A constant hash never contradicts equals, since objects that compare equal always get the
    // same value.
    return 1
  }

  override fun toString(): String = """VideoDoorbellDevice(metadata=$metadata,)"""

  companion object Companion : DeviceTypeFactory<VideoDoorbellDevice>(VideoDoorbellDeviceFactory) {
    const val TYPE_ID = "home.matter.0000.types.0143"
    const val IS_UTILITY_TYPE = false

    override fun toString(): String = "matter.standard.type.VideoDoorbellDevice"
  }
}
