/*
 * Models a device of one fixed type ID that carries one optional LockUnlock trait in googleTraits.
 * The companion object serves as its factory, built on GoogleGarageDeviceFactory and returned by
 * factory. GoogleTraits fetches the trait from the provider only when lockUnlock is first read.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class GoogleGarageDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  companion object : DeviceTypeFactory<GoogleGarageDevice>(GoogleGarageDeviceFactory) {
    const val TYPE_ID = "home.matter.6006.types.011d"
    const val IS_UTILITY_TYPE = false

    override fun toString(): String = "matter.google.type.GoogleGarageDevice"
  }

  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * Kotlin's default lazy is synchronized, so the provider is asked at most once and even a null
     * result is kept.
     */
    private val lockUnlockLazy: Lazy<LockUnlock?> =
      lazy { traitProvider.trait(LockUnlock) }
    public val lockUnlock: LockUnlock? by lockUnlockLazy

    override fun toString(): String =
      "GoogleTraits(lockUnlock=$lockUnlock,)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      if (lockUnlock != other.lockUnlock) return false
      return true
    }

    override fun hashCode(): Int {
      // A null trait hashes as 0, giving 1; only lockUnlock feeds the hash, matching what equals
      // compares.
      var result = lockUnlock?.hashCode() ?: 0
      result = result + 1
      return result
    }
  }

  override fun toString(): String =
    "GoogleGarageDevice(metadata=$metadata,googleTraits=GoogleTraits(lockUnlock=${googleTraits.lockUnlock},),)"

  override val factory: DeviceTypeFactory<GoogleGarageDevice> = GoogleGarageDevice

  override fun equals(other: Any?): Boolean {
    // Base class equality must hold first; after that, both traits and metadata must match.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleGarageDevice) return false

    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    var result = googleTraits.hashCode()
    result = result + 1
    return result
  }
}
