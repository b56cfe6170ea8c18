/*
 * Models headphones as a device type exposing one newly defined Locator trait, read lazily from a
 * TraitProvider through the GoogleTraits group. The device's equality, hashing and text output
 * build on that group plus its metadata. The companion object acts as the factory and holds the
 * type identifier.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Class representing the headphones device type.
 * @constructor Creates a new [GoogleHeadphonesDevice].
 * @property metadata - Device metadata shared between all device types.
 * @property googleTraits - Traits from newly defined clusters.
 */
public class GoogleHeadphonesDevice(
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
     * Looked up on first read and cached; null if the provider returns no Locator trait for this
     * device.
     */
    public open val locator: Locator? by lazy { traitProvider.trait(Locator) }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (locator != other.locator) return false

      return true
    }

    /**
     * Gives 1 plus the locator's hash, or 1 when the locator is null, since a null hashes to 0.
     */
    public override fun hashCode(): Int {
      var result = 1
      result += locator.hashCode()
      return result
    }

    public override fun toString(): String {
      return "GoogleTraits(locator=${locator},)"
    }
  }

  public override val factory: DeviceTypeFactory<GoogleHeadphonesDevice> = Companion

  public override fun equals(other: Any?): Boolean {
    // The base check comes first, so even identical instances must pass it before the identity
    // shortcut.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleHeadphonesDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (metadata != other.metadata) return false

    return true
  }

  /**
   * Metadata is skipped here but compared in equals, which keeps equal devices hashing alike.
   */
  public override fun hashCode(): Int {
    var result = 1
    result += googleTraits.hashCode()
    return result
  }

  public override fun toString(): String {
    return "GoogleHeadphonesDevice(metadata=${metadata},googleTraits=GoogleTraits(locator=${googleTraits.locator},),)"
  }

  public companion object : DeviceTypeFactory<GoogleHeadphonesDevice>(HeadphonesDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.0121"
    public const val IS_UTILITY_TYPE: Boolean = false

    public override fun toString(): String = "matter.google.type.GoogleHeadphonesDevice"
  }
}
