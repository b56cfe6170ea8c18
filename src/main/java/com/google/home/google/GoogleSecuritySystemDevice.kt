/*
 * Models a security system device type with two optional traits, arm/disarm and status report,
 * each resolved from a TraitProvider on first read and cached. The constructor forwards the
 * providers to DeviceType by name and keeps metadata and a GoogleTraits holder, and the companion
 * object is the DeviceTypeFactory this class returns from factory. Equality, hashing and toString
 * go through the holder, so they can trigger trait lookups.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class GoogleSecuritySystemDevice public constructor(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
) :
  DeviceType(
    traitProvider = traitProvider,
    eventProvider = eventProvider,
    partsProvider = partsProvider,
  ) {

  override val factory: DeviceTypeFactory<GoogleSecuritySystemDevice> = GoogleSecuritySystemDevice

  public class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Null when the provider has no ArmDisarm for this device, and the lazy delegate caches that
     * null, so the provider is asked only once.
     */
    public val armDisarm: ArmDisarm? by lazy { traitProvider.trait(ArmDisarm) }

    public val statusReport: StatusReport? by lazy { traitProvider.trait(StatusReport) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return when (other) {
        is GoogleTraits -> {
          if (this.armDisarm != other.armDisarm) return false
          if (this.statusReport != other.statusReport) return false
          true
        }
        else -> false
      }
    }

    override fun hashCode(): Int {
      var result = 1
      // The hash is 1 plus each present trait's hash, an absent trait adding 0, matching the
      // null-tolerant comparisons in equals.
      result = result + (armDisarm?.hashCode() ?: 0)
      result = result + (statusReport?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = buildString {
      append("GoogleTraits(")
      append("armDisarm=$armDisarm").append(",")
      append("statusReport=$statusReport").append(",")
      append(")")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    return when (other) {
      is GoogleSecuritySystemDevice -> {
        // Equal devices need base-class equality plus equal trait holders and metadata, and the
        // hash relies on this since it reads only googleTraits.
        if (this.googleTraits != other.googleTraits) return false
        if (other.metadata != this.metadata) return false
        true
      }
      else -> false
    }
  }

  override fun hashCode(): Int {
    var result = 1
    result = result + googleTraits.hashCode()
    return result
  }

  override fun toString(): String =
    "GoogleSecuritySystemDevice(metadata=$metadata,googleTraits=GoogleTraits(armDisarm=${googleTraits.armDisarm},statusReport=${googleTraits.statusReport},),)"

  public companion object :
    DeviceTypeFactory<GoogleSecuritySystemDevice>(SecuritySystemDeviceTypeFactory) {

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleSecuritySystemDevice"

    public const val TYPE_ID: String = "home.matter.6006.types.013b"
  }
}
