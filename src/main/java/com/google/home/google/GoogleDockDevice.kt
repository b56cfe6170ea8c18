/*
 * Models a dock device that carries no typed traits, only metadata plus the providers passed on to
 * DeviceType. Its companion object, built on DockDeviceFactory, is the DeviceTypeFactory that the
 * factory property refers to.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** A Google defined generic DeviceType for dock devices. */
public class GoogleDockDevice
internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  override val factory: DeviceTypeFactory<GoogleDockDevice> = GoogleDockDevice

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleDockDevice) {
      return false
    }
    if (other.metadata != this.metadata) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // With no traits to mix in, every instance hashes to 1. This stays consistent with equals,
    // which only adds a type check and a metadata check on top of super.equals.
    val __result = 0
    return __result + 1
  }

  override fun toString(): String =
    buildString(capacity = 28 + metadata.toString().length) {
      append("GoogleDockDevice(")
      append("metadata=")
      append(metadata)
      append(",")
      append(")")
    }

  public companion object : DeviceTypeFactory<GoogleDockDevice>(DockDeviceFactory) {
    /** The ID of this DeviceType as defined in the Google Home APIs type catalog. */
    public const val TYPE_ID: String = "home.matter.6006.types.0111"

    /** Whether this DeviceType is a utility type. */
    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleDockDevice"
  }
}
