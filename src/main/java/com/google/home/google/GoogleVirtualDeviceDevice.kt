/*
 * Models a device type with no typed traits of its own: the three providers go to DeviceType,
 * metadata is kept here, and the companion object serves as factory and holds the type constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** GoogleVirtualDeviceDevice: Virtual Device. */
public class GoogleVirtualDeviceDevice
constructor(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleVirtualDeviceDevice> = GoogleVirtualDeviceDevice

  public override fun equals(other: Any?): Boolean {
    // Only when the base DeviceType equality holds are type and metadata checked.
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleVirtualDeviceDevice) {
      return false
    }
    if (other.metadata != metadata) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // Every instance hashes to 1, which stays consistent with equals; hashed lookups then rest
    // entirely on equals.
    return 1
  }

  public override fun toString(): String {
    return "GoogleVirtualDeviceDevice(metadata=$metadata,)"
  }

  public companion object : com.google.home.DeviceTypeFactory<GoogleVirtualDeviceDevice>(GoogleVirtualDeviceFactory) {
    /** Type identifier of the virtual device type. */
    public const val TYPE_ID: String = "home.matter.6006.types.0169"

    public const val IS_UTILITY_TYPE: Boolean = false

    public override fun toString(): String = "matter.google.type.GoogleVirtualDeviceDevice"
  }
}
