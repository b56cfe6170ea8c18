/*
 * Models an ID badge as a device type whose only extra capability is a Locator trait from a newly
 * defined cluster, fetched lazily through a TraitProvider in the GoogleTraits group. The device
 * compares, hashes and prints itself using that group and its metadata. The companion object
 * supplies the factory and type identifier.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Class representing the ID badge device type.
 * @constructor Creates a new [GoogleIDBadgeDevice].
 * @property metadata - Device metadata shared between all device types.
 * @property googleTraits - Traits from newly defined clusters.
 */
public class GoogleIDBadgeDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Traits from newly defined clusters.
   * @constructor Creates a new [GoogleTraits].
   * @property locator - The [Locator] trait.
   */
  public class GoogleTraits(
    traitProvider: TraitProvider
  ) {
    /**
     * Computed once on first access; stays null when the provider returns no Locator.
     */
    public open val locator: Locator? by lazy { traitProvider.trait(Locator) }

    /**
     * Two groups are equal when both locators are equal or both are null.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (locator != other.locator) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = 1
      result += locator.hashCode()
      return result
    }

    public override fun toString(): String {
      return "GoogleTraits(locator=${locator},)"
    }
  }

  public override val factory: DeviceTypeFactory<GoogleIDBadgeDevice> = Companion

  /**
   * The base class must agree first, then the trait group and the metadata must match.
   */
  public override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleIDBadgeDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (metadata != other.metadata) return false

    return true
  }

  /**
   * Depends only on the trait group, which equals also checks, so equal badges hash alike.
   */
  public override fun hashCode(): Int {
    var result = 1
    result += googleTraits.hashCode()
    return result
  }

  public override fun toString(): String {
    return "GoogleIDBadgeDevice(metadata=${metadata},googleTraits=GoogleTraits(locator=${googleTraits.locator},),)"
  }

  public companion object : DeviceTypeFactory<GoogleIDBadgeDevice>(IdBadgeDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.0123"
    public const val IS_UTILITY_TYPE: Boolean = false

    public override fun toString(): String = "matter.google.type.GoogleIDBadgeDevice"
  }
}
