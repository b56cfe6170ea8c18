/*
 * Models a Matter custom device of the passport type whose only typed trait is Locator. The trait
 * is reached through the nested GoogleTraits container, which resolves it from the TraitProvider
 * the first time it is read. The companion object serves as the device's factory and holds its
 * type constants, and every instance returns it from factory. Equality needs the base DeviceType
 * check, matching traits and matching metadata, while the hash depends on the traits alone.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * A Matter custom device that has passport device type.
 */
public class GooglePassportDevice(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GooglePassportDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // The base DeviceType comparison runs first; if it fails, none of the remaining fields are
    // compared.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GooglePassportDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Metadata is left out of the hash; devices that are equal have equal googleTraits, so they
    // still hash alike.
    var result = googleTraits.hashCode()
    result = result + 1
    return result
  }

  override fun toString(): String {
    return MetadataFormatter.format(
      googleTraits,
      StringBuilder(),
      metadata,
      "GooglePassportDevice(metadata=",
      ",googleTraits=",
      "(locator=",
      ".locator,),)",
    )
  }

  /**
   * Type-safe traits container for [GooglePassportDevice].
   *
   * Wraps a [TraitProvider] to provide ergonomic, compile-time access to the
   * Matter traits associated with this device type.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * Looked up once, on first read, and then kept; reading it from equals, hashCode or toString
     * triggers that lookup.
     */
    public val locator: Locator? by lazy { traitProvider.trait(Locator) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (locator != other.locator) return false
      return true
    }

    override fun hashCode(): Int {
      // An absent locator counts as 0, so a container without one hashes to 0 + 1 = 1.
      var result = locator?.hashCode() ?: 0
      result = result + 1
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(locator=$locator,)"
    }
  }

  public companion object : DeviceTypeFactory<GooglePassportDevice>(
    PassportDeviceTypeFactory,
  ) {
    public const val TYPE_ID: String = "home.matter.6006.types.012e"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GooglePassportDevice"
  }
}
