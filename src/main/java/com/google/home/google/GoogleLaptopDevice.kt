/*
 * Models a device type that carries one optional Locator trait. It hands the trait, event and
 * parts providers to the DeviceType base. GoogleTraits takes a separate TraitProvider and fetches
 * Locator only when first read, then keeps the result. The companion object is the factory that
 * factory returns and holds the type id. equals, hashCode and toString all go through googleTraits
 * and can start that lookup.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Google Laptop. */
class GoogleLaptopDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /** The factory for GoogleLaptopDevice. */
  override val factory
    get() = GoogleLaptopDevice

  companion object : DeviceTypeFactory<GoogleLaptopDevice>(LaptopDeviceTypeFactory) {
    /** Device type for google laptop. */
    const val TYPE_ID = "home.matter.6006.types.0127"
    const val IS_UTILITY_TYPE = false

    override fun toString(): String = "matter.google.type.GoogleLaptopDevice"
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
     * A null locator contributes 0, so the result is 1 whenever the trait is absent.
     */
    override fun hashCode(): Int = (locator?.hashCode() ?: 0) + 1

    override fun toString(): String = "GoogleTraits(locator=$locator,)"
  }

  // Equality and toString include metadata and googleTraits; hashCode uses googleTraits only.
  override fun equals(other: Any?): Boolean {
    // The superclass equality is checked first, so it must hold even when the two references are
    // identical.
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleLaptopDevice) {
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
    "GoogleLaptopDevice(metadata=$metadata,googleTraits=GoogleTraits(locator=${googleTraits.locator},),)"
}
