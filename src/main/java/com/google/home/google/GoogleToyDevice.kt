/*
 * Models one device type that exposes a single optional Locator trait, fetched lazily from the
 * trait provider through the nested GoogleTraits holder. The constructor hands the providers to
 * DeviceType and keeps the metadata and a ready GoogleTraits. The companion object acts as the
 * factory and holds the type constants. Equality and hashing go through GoogleTraits, so they read
 * the locator and trigger its lookup.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** GoogleToyDevice: Toy Device. Exposes the optional [Locator] trait through [GoogleTraits]. */
public class GoogleToyDevice
constructor(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  public class GoogleTraits(traitProvider: TraitProvider) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GoogleTraits) {
        return false
      }
      if (locator != other.locator) {
        return false
      }
      return true
    }

    /**
     * Kotlin's lazy runs the lookup once, on first read, and caches the result, a null included.
     */
    private val lazyLocator: Lazy<Locator?> = lazy { traitProvider.trait(Locator) }
    val locator: Locator?
      get() = lazyLocator.value

    public override fun hashCode(): Int {
      var result = locator?.hashCode() ?: 0
      result++
      return result
    }

    public override fun toString(): String {
      return "GoogleTraits(locator=$locator,)"
    }
  }

  override val factory: DeviceTypeFactory<GoogleToyDevice> = GoogleToyDevice

  public override fun equals(other: Any?): Boolean {
    // The base DeviceType equality is checked first; only when it holds are traits and metadata
    // compared.
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleToyDevice) {
      return false
    }
    if (googleTraits != other.googleTraits) {
      return false
    }
    if (other.metadata != metadata) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // Metadata stays out of the hash, so equal devices still hash equal; with no locator the
    // traits hash is 1, giving 2 here.
    var result = googleTraits.hashCode()
    result++
    return result
  }

  public override fun toString(): String {
    return "GoogleToyDevice(metadata=$metadata,googleTraits=GoogleTraits(locator=${googleTraits.locator},),)"
  }

  public companion object : com.google.home.DeviceTypeFactory<GoogleToyDevice>(GoogleToyDeviceFactory) {
    /** Type identifier of the toy device type. */
    public const val TYPE_ID: String = "home.matter.6006.types.0147"

    public const val IS_UTILITY_TYPE: Boolean = false

    public override fun toString(): String = "matter.google.type.GoogleToyDevice"
  }
}
