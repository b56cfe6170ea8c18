/*
 * Models a bike device type whose Google trait group exposes a single Locator trait, read lazily
 * from the trait provider. Equality, hashing and string output are built from that trait group, so
 * calling any of them reads the locator. The companion object is the factory the instance reports
 * through factory, and it also holds the type id constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class GoogleBikeDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) :
  DeviceType(
    traitProvider,
    eventProvider,
    partsProvider,
  ) {

  override val factory: DeviceTypeFactory<GoogleBikeDevice> get() = GoogleBikeDevice

  override fun equals(other: Any?): Boolean {
    // The base-class check runs before the identity shortcut, so a comparison with the same
    // reference still returns false if super.equals does; after that the trait group and then the
    // metadata must match.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleBikeDevice) return false

    if (this.googleTraits != other.googleTraits) return false
    if (other.metadata != this.metadata) return false
    return true
  }

  override fun hashCode(): Int {
    var hashCode = 1
    // Metadata is left out of the sum, which still keeps equal devices hashing alike because
    // equals also requires equal trait groups. For example, a locator hash of 5 gives a
    // GoogleTraits hash of 6 and a device hash of 7.
    hashCode = hashCode + googleTraits.hashCode()
    return hashCode
  }

  override fun toString(): String =
    "GoogleBikeDevice(metadata=${metadata},googleTraits=GoogleTraits(locator=${googleTraits.locator},),)"

  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * The delegate calls the provider only on first read and reuses that result afterwards;
     * equals, hashCode and toString each force this read.
     */
    val locator by lazy { traitProvider.trait(Locator) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      if (this.locator != other.locator) return false
      return true
    }

    override fun hashCode(): Int {
      var hashCode = 1
      hashCode = hashCode + locator.hashCode()
      return hashCode
    }

    override fun toString(): String = "GoogleTraits(locator=${locator},)"
  }

  /**
   * The factory is built from BikeDeviceFactory, and the object's toString gives the type name
   * rather than the id.
   */
  companion object : DeviceTypeFactory<GoogleBikeDevice>(BikeDeviceFactory) {
    override fun toString(): String = "matter.google.type.GoogleBikeDevice"

    const val TYPE_ID = "home.matter.6006.types.0106"

    const val IS_UTILITY_TYPE = false
  }
}
