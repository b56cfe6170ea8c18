/*
 * Models a device type that exposes one optional Locator trait. The constructor passes the trait,
 * event and parts providers to the DeviceType base. GoogleTraits takes its own TraitProvider and
 * resolves the trait lazily, on first read. The companion object holds the type id and is what
 * factory returns. Equality, hashing and toString all read through googleTraits, so any of them
 * may trigger that first lookup.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Google keys. */
class GoogleKeysDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /** The factory for GoogleKeysDevice. */
  override val factory
    get() = GoogleKeysDevice

  companion object : DeviceTypeFactory<GoogleKeysDevice>(KeysDeviceTypeFactory) {
    /** Device type for google keys. */
    const val TYPE_ID = "home.matter.6006.types.0126"
    const val IS_UTILITY_TYPE = false

    override fun toString(): String = "matter.google.type.GoogleKeysDevice"
  }

  class GoogleTraits(traitProvider: TraitProvider) {
    val locator: Locator? by lazy { traitProvider.trait(Locator) }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GoogleTraits) {
        return false
      }
      return locator == other.locator
    }

    /**
     * A missing locator hashes as 0 + 1 = 1, which makes the device hash 1 + 1 = 2.
     */
    override fun hashCode(): Int = (locator?.hashCode() ?: 0) + 1

    override fun toString(): String = "GoogleTraits(locator=$locator,)"
  }

  // Equality and toString include metadata and googleTraits; hashCode uses googleTraits only.
  override fun equals(other: Any?): Boolean {
    // The base check runs before the identity shortcut, so even a device compared with itself must
    // pass it.
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleKeysDevice) {
      return false
    }
    if (googleTraits != other.googleTraits) {
      return false
    }
    return other.metadata == this.metadata
  }

  override fun hashCode(): Int {
    var objectHashCode = 1
    objectHashCode = objectHashCode + googleTraits.hashCode()
    return objectHashCode
  }

  override fun toString(): String =
    "GoogleKeysDevice(metadata=$metadata,googleTraits=GoogleTraits(locator=${googleTraits.locator},),)"
}
