/*
 * Describes a locator-tag device type whose only extra trait is an optional Locator. The
 * DeviceType base receives the trait, event and parts providers. GoogleTraits gets its own
 * TraitProvider and looks up Locator lazily, caching the first result for later reads. The
 * companion object is returned by factory and holds the type id. Comparing, hashing or printing
 * the device reads googleTraits.locator, which can perform the lookup.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Google Locator tag. */
class GoogleLocatorTagDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /** The factory for GoogleLocatorTagDevice. */
  override val factory
    get() = GoogleLocatorTagDevice

  companion object : DeviceTypeFactory<GoogleLocatorTagDevice>(LocatorTagDeviceTypeFactory) {
    /** Device type for google Locator tag. */
    const val TYPE_ID = "home.matter.6006.types.0156"
    const val IS_UTILITY_TYPE = false

    override fun toString(): String = "matter.google.type.GoogleLocatorTagDevice"
  }

  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * This is resolved on first access and reused afterwards, including by equals, hashCode and
     * toString below.
     */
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

    override fun hashCode(): Int = (locator?.hashCode() ?: 0) + 1

    override fun toString(): String = "GoogleTraits(locator=$locator,)"
  }

  // Equality and toString include metadata and googleTraits; hashCode uses googleTraits only.
  override fun equals(other: Any?): Boolean {
    // This must pass before the identity check, so a self-comparison still depends on it.
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleLocatorTagDevice) {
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
    "GoogleLocatorTagDevice(metadata=$metadata,googleTraits=GoogleTraits(locator=${googleTraits.locator},),)"
}
