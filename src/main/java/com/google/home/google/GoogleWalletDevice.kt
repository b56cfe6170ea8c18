/*
 * Represents a device type that offers one optional Locator trait, fetched on demand by the nested
 * GoogleTraits from the trait provider. The constructor forwards the providers to DeviceType and
 * stores metadata plus the GoogleTraits instance. The companion object is the factory this class
 * reports and carries the type constants. Comparing, hashing or printing a device reads the
 * locator and so may run its lookup.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** GoogleWalletDevice: Wallet Device. Exposes the optional [Locator] trait through [GoogleTraits]. */
public class GoogleWalletDevice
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
     * The lookup runs at most once per holder; later reads return the cached value even when it is
     * null.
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

  override val factory: DeviceTypeFactory<GoogleWalletDevice> = GoogleWalletDevice

  public override fun equals(other: Any?): Boolean {
    // A false from the base DeviceType equality ends the check before identity, type, traits or
    // metadata are looked at.
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleWalletDevice) {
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
    var result = googleTraits.hashCode()
    result++
    return result
  }

  public override fun toString(): String {
    // Builds the traits text inline from locator rather than calling GoogleTraits.toString,
    // yielding the same form.
    return "GoogleWalletDevice(metadata=$metadata,googleTraits=GoogleTraits(locator=${googleTraits.locator},),)"
  }

  public companion object : com.google.home.DeviceTypeFactory<GoogleWalletDevice>(GoogleWalletDeviceFactory) {
    /** Type identifier of the wallet device type. */
    public const val TYPE_ID: String = "home.matter.6006.types.014a"

    public const val IS_UTILITY_TYPE: Boolean = false

    public override fun toString(): String = "matter.google.type.GoogleWalletDevice"
  }
}
