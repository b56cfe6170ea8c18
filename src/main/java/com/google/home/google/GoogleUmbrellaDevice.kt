/*
 * Describes a device type whose typed surface is one optional Locator trait, reached through the
 * nested GoogleTraits holder, which asks the trait provider for it on first use. DeviceType
 * receives the three providers, while metadata and the GoogleTraits instance are kept here. The
 * companion object is both the value returned by factory and the home of the type constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** GoogleUmbrellaDevice: Umbrella Device. Exposes the optional [Locator] trait through [GoogleTraits]. */
public class GoogleUmbrellaDevice
constructor(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  // Equality, hashing and text of this holder all read locator, so any of them forces the trait
  // lookup.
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

    private val lazyLocator: Lazy<Locator?> = lazy { traitProvider.trait(Locator) }
    val locator: Locator?
      get() = lazyLocator.value

    public override fun hashCode(): Int {
      // A null locator counts as 0, so the result is 1; Int overflow on the increment wraps rather
      // than failing.
      var result = locator?.hashCode() ?: 0
      result++
      return result
    }

    public override fun toString(): String {
      return "GoogleTraits(locator=$locator,)"
    }
  }

  override val factory: DeviceTypeFactory<GoogleUmbrellaDevice> = GoogleUmbrellaDevice

  public override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleUmbrellaDevice) {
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
    // Adds one to the traits hash, so a locator hashing to 5 yields 6 from GoogleTraits and 7
    // here; metadata is not hashed.
    var result = googleTraits.hashCode()
    result++
    return result
  }

  public override fun toString(): String {
    return "GoogleUmbrellaDevice(metadata=$metadata,googleTraits=GoogleTraits(locator=${googleTraits.locator},),)"
  }

  public companion object : com.google.home.DeviceTypeFactory<GoogleUmbrellaDevice>(GoogleUmbrellaDeviceFactory) {
    /** Type identifier of the umbrella device type. */
    public const val TYPE_ID: String = "home.matter.6006.types.0148"

    public const val IS_UTILITY_TYPE: Boolean = false

    public override fun toString(): String = "matter.google.type.GoogleUmbrellaDevice"
  }
}
