/*
 * Models a mailbox device type that exposes one optional OpenClose trait. The trait, event and
 * parts providers go to the DeviceType base. GoogleTraits takes its own TraitProvider and fetches
 * OpenClose lazily, on first read, then keeps it. The companion object is the factory that factory
 * returns and holds the type id. equals, hashCode and toString read googleTraits.openClose, so
 * they can trigger that first fetch.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Google Mailbox. */
class GoogleMailboxDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /** The factory for GoogleMailboxDevice. */
  override val factory
    get() = GoogleMailboxDevice

  companion object : DeviceTypeFactory<GoogleMailboxDevice>(MailboxDeviceTypeFactory) {
    /** Device type for google mailbox. */
    const val TYPE_ID = "home.matter.6006.types.0128"
    const val IS_UTILITY_TYPE = false

    override fun toString(): String = "matter.google.type.GoogleMailboxDevice"
  }

  class GoogleTraits(traitProvider: TraitProvider) {
    val openClose: OpenClose? by lazy { traitProvider.trait(OpenClose) }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GoogleTraits) {
        return false
      }
      return openClose == other.openClose
    }

    /**
     * An absent trait hashes as 0 + 1 = 1, which gives the device a hash of 1 + 1 = 2.
     */
    override fun hashCode(): Int = (openClose?.hashCode() ?: 0) + 1

    override fun toString(): String = "GoogleTraits(openClose=$openClose,)"
  }

  // Equality and toString include metadata and googleTraits; hashCode uses googleTraits only.
  override fun equals(other: Any?): Boolean {
    // The superclass equality runs before the identity shortcut, so it must hold even for the same
    // instance.
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleMailboxDevice) {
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
    "GoogleMailboxDevice(metadata=$metadata,googleTraits=GoogleTraits(openClose=${googleTraits.openClose},),)"
}
