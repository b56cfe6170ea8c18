/*
 * Models a Matter custom phone device whose only typed trait is Geofence. The trait is exposed
 * through GoogleTraits, which looks it up from the TraitProvider the first time it is read. The
 * companion object acts as the device's factory and carries its type constants, and every instance
 * returns it from factory. Equality chains the base DeviceType check with trait and metadata
 * comparison, while the hash uses the traits alone.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * A Matter custom device that has phone device type.
 */
public class GooglePhoneDevice(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GooglePhoneDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // If the base DeviceType comparison fails, no further fields are compared.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GooglePhoneDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Metadata is not hashed; since equal devices must have equal googleTraits, their hashes still
    // match.
    var result = googleTraits.hashCode()
    result = result + 1
    return result
  }

  override fun toString(): String {
    return MetadataFormatter.format(
      googleTraits,
      StringBuilder(),
      metadata,
      "GooglePhoneDevice(metadata=",
      ",googleTraits=",
      "(geofence=",
      ".geofence,),)",
    )
  }

  /**
   * Type-safe traits container for [GooglePhoneDevice].
   *
   * Wraps a [TraitProvider] to provide ergonomic, compile-time access to the
   * Matter traits associated with this device type.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
    public val geofence: Geofence? by lazy { traitProvider.trait(Geofence) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (geofence != other.geofence) return false
      return true
    }

    override fun hashCode(): Int {
      // A missing geofence counts as 0, so such a container hashes to 1; reading geofence here
      // runs the lazy lookup.
      var result = geofence?.hashCode() ?: 0
      result = result + 1
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(geofence=$geofence,)"
    }
  }

  public companion object : DeviceTypeFactory<GooglePhoneDevice>(
    PhoneDeviceTypeFactory,
  ) {
    public const val TYPE_ID: String = "home.matter.6006.types.0131"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GooglePhoneDevice"
  }
}
