/*
 * Models a closet device type whose only device-specific trait is an optional OpenClose, which is
 * looked up through the supplied TraitProvider the first time it is read. The device hands its
 * providers to DeviceType, keeps the given metadata, and points its factory at its own companion
 * object. That companion wraps GoogleClosetDeviceFactory and carries the type identifier. Equality
 * needs the base check, equal trait sets and equal metadata, while the hash uses only the trait
 * set.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class GoogleClosetDevice(
  metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val metadata: DeviceType.Metadata = metadata

  /**
   * Refers to the companion object, so every instance shares one factory.
   */
  override val factory: DeviceTypeFactory<GoogleClosetDevice> =
    GoogleClosetDevice

  /**
   * These are traits are distinct to
   * [com.google.home.google.GoogleClosetDevice]. Only
   * the traits defined by this device should be considered part of this collection.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * Resolved once on first read and then cached; null when the provider has no OpenClose trait.
     */
    public val openClose: OpenClose? by lazy { traitProvider.trait(OpenClose) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      // Reading openClose on both sides forces each lazy lookup.
      if (openClose != other.openClose) return false
      return true
    }

    override fun hashCode(): Int {
      // An absent trait counts as 0, so the increment gives 1; a present trait gives its own hash
      // plus one.
      var result = openClose?.hashCode() ?: 0
      result++
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(openClose=" + openClose + ",)"
    }
  }

  override fun equals(other: Any?): Boolean {
    // The base comparison runs first and must pass even for the same instance, before the identity
    // shortcut is reached.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleClosetDevice) return false

    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // With no OpenClose trait this is 1 + 1 = 2. Metadata is left out, which keeps equal devices
    // hashing alike.
    return googleTraits.hashCode() + 1
  }

  override fun toString(): String {
    return "GoogleClosetDevice(metadata=" +
      metadata +
      ",googleTraits=" +
      googleTraits +
      "(openClose=" +
      googleTraits +
      ".openClose,),)"
  }

  public companion object : DeviceTypeFactory<GoogleClosetDevice>(
    GoogleClosetDeviceFactory,
  ) {
    public const val TYPE_ID: String = "home.matter.6006.types.010b"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String {
      return "matter.google.type.GoogleClosetDevice"
    }
  }
}
