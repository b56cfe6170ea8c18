/*
 * Defines a device type whose identity rests on its metadata, with trait, event and part lookups
 * passed to the DeviceType base. The companion object is the type's factory, built from
 * OtherDeviceDeviceTypeFactory and also returned by the instance's factory property, so the type
 * id is reachable from the class or any instance.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Represents a [OtherDevice] device type */
public class OtherDeviceDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  public companion object : DeviceTypeFactory<OtherDeviceDevice>(OtherDeviceDeviceTypeFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.0170"

    override fun toString(): String = "matter.google.type.OtherDeviceDevice"

    public const val IS_UTILITY_TYPE: Boolean = false
  }

  override val factory: DeviceTypeFactory<OtherDeviceDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // The base check runs before the identity shortcut, so even the same instance is unequal if
    // the base equals rejects it.
    if (!super.equals(other)) return false

    if (this === other) return true
    if (other !is OtherDeviceDevice) return false

    if (other.metadata != metadata) return false

    return true
  }

  override fun hashCode(): Int {
    return 1
  }

  override fun toString(): String {
    return "OtherDeviceDevice(" +
      "metadata=$metadata," +
      ")"
  }
}
