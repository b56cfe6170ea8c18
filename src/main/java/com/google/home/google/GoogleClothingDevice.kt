/*
 * Models a clothing device type whose only device-specific trait is an optional Locator, fetched
 * lazily from the supplied TraitProvider. The device forwards its providers to DeviceType, stores
 * the given metadata, and uses its companion object as the factory. The companion is built on
 * ClothingDeviceFactory and holds the type identifier. Two devices are equal only when the base
 * check passes and both their trait sets and their metadata match. The hash depends on the trait
 * set alone.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class GoogleClothingDevice(
  metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val metadata: DeviceType.Metadata = metadata

  /**
   * The companion object, so all instances share this factory.
   */
  override val factory: DeviceTypeFactory<GoogleClothingDevice> =
    GoogleClothingDevice

  /**
   * These are traits are distinct to
   * [com.google.home.google.GoogleClothingDevice]. Only
   * the traits defined by this device should be considered part of this collection.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * The lookup runs on first access only and is cached; null means the provider offered no
     * Locator.
     */
    public val locator: Locator? by lazy { traitProvider.trait(Locator) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      // Comparing forces the lazy Locator lookup on both objects.
      if (locator != other.locator) return false
      return true
    }

    override fun hashCode(): Int {
      // A missing Locator yields 0, and the increment turns it into 1.
      var result = locator?.hashCode() ?: 0
      result++
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(locator=" + locator + ",)"
    }
  }

  override fun equals(other: Any?): Boolean {
    // The base comparison must succeed before identity or type are checked.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleClothingDevice) return false

    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // With no Locator the trait hash is 1, so this returns 2. Metadata is not hashed, which stays
    // consistent with equals.
    return googleTraits.hashCode() + 1
  }

  override fun toString(): String {
    return "GoogleClothingDevice(metadata=" +
      metadata +
      ",googleTraits=" +
      googleTraits +
      "(locator=" +
      googleTraits +
      ".locator,),)"
  }

  public companion object : DeviceTypeFactory<GoogleClothingDevice>(
    ClothingDeviceFactory,
  ) {
    public const val TYPE_ID: String = "home.matter.6006.types.010c"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String {
      return "matter.google.type.GoogleClothingDevice"
    }
  }
}
