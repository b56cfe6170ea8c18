/*
 * Wraps a device whose only trait group is a Google set holding an optional Locator. The internal
 * constructor takes metadata, the three providers that are passed on to DeviceType, and a prebuilt
 * GoogleTraits. The companion object doubles as the factory, and the factory property returns it.
 * Equality combines DeviceType's own check with the trait set and the metadata, while hashing uses
 * only the trait set.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class GoogleComputerDevice
internal constructor(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleComputerDevice>
    get() = GoogleComputerDevice

  companion object Companion : DeviceTypeFactory<GoogleComputerDevice>(ComputerDeviceFactory) {
    override fun toString() = "matter.google.type.GoogleComputerDevice"

    const val IS_UTILITY_TYPE = false

    const val TYPE_ID = "home.matter.6006.types.010e"
  }

  /** Traits for Google */
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * The provider is queried on first read and the result is cached after that, including a null
     * result when no Locator is available.
     */
    val locator: Locator? by lazy { traitProvider.trait(Locator) }

    override fun toString(): String {
      val stringBuilder = StringBuilder()
      stringBuilder.append("GoogleTraits(")
      stringBuilder.append("locator=")
      stringBuilder.append(locator)
      stringBuilder.append(",")
      stringBuilder.append(")")
      return stringBuilder.toString()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      if (locator != other.locator) return false
      return true
    }

    override fun hashCode(): Int {
      // A missing locator counts as 0, so an empty trait set hashes to 1.
      var result = locator?.hashCode() ?: 0
      result += 1
      return result
    }
  }

  override fun toString(): String {
    // Repeats the GoogleTraits format inline instead of calling its toString, so with no locator
    // this ends in googleTraits=GoogleTraits(locator=null,),).
    return "GoogleComputerDevice(metadata=$metadata,googleTraits=GoogleTraits(locator=${googleTraits.locator},),)"
  }

  override fun equals(other: Any?): Boolean {
    // DeviceType's check runs before the identity shortcut, so it decides the result even when
    // other is this same object.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleComputerDevice) return false

    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Metadata is left out of the hash, and with no locator the result is 1 + 1 = 2.
    var result = googleTraits.hashCode()
    result += 1
    return result
  }
}
