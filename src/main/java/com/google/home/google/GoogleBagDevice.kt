/*
 * Represents a bag device whose only extra capability is an optional Locator trait, held in a
 * nested GoogleTraits holder that looks the trait up lazily from the TraitProvider. The device
 * passes its providers to DeviceType and uses the companion object as its DeviceTypeFactory, which
 * the factory property returns and which also carries the type id.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class GoogleBagDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleBagDevice>
    get() = GoogleBagDevice

  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * The lookup runs on first read, not at construction, and its result is cached, including a
     * null result, so later reads and equals or hashCode reuse it.
     */
    val locator: Locator? by lazy { traitProvider.trait(Locator) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (locator != other.locator) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      // The nullable hashCode extension gives 0 for an absent locator, so a holder without a
      // locator hashes to 1.
      result += locator.hashCode()
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(" + "locator=" + locator + "," + ")"
    }
  }

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleBagDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (metadata != other.metadata) return false
    return true
  }

  /**
   * Metadata is left out of the hash, but equals also requires equal holders, so equal devices
   * still hash alike.
   */
  override fun hashCode(): Int {
    var result = 1
    result += googleTraits.hashCode()
    return result
  }

  override fun toString(): String {
    return "GoogleBagDevice(" + "metadata=" + metadata + "," + "googleTraits=GoogleTraits" +
      "(" + "locator=" + googleTraits.locator + "," + ")," + ")"
  }

  companion object : DeviceTypeFactory<GoogleBagDevice>(BagDeviceFactory) {
    const val TYPE_ID: String = "home.matter.6006.types.0103"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleBagDevice"
  }
}
