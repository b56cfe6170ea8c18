/*
 * Models a security tag device type with one optional trait, Locator, looked up through a
 * TraitProvider on first read and then cached. The constructor forwards the providers to
 * DeviceType and keeps metadata and a GoogleTraits holder, and the companion object is the
 * DeviceTypeFactory reported by factory. Equality compares the holder, metadata and base-class
 * state, while hashing uses only the holder.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class GoogleSecurityTagDevice public constructor(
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

  override val factory: DeviceTypeFactory<GoogleSecurityTagDevice> = GoogleSecurityTagDevice

  public class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Caches whatever the provider returns, null included, so a missing Locator is not looked up
     * again.
     */
    public val locator: Locator? by lazy { traitProvider.trait(Locator) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return when (other) {
        is GoogleTraits -> {
          if (this.locator != other.locator) return false
          true
        }
        else -> false
      }
    }

    override fun hashCode(): Int {
      var result = 1
      // With no Locator the hash is 1, and otherwise it is 1 plus the Locator's hash.
      result = result + (locator?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = buildString {
      append("GoogleTraits(")
      append("locator=$locator").append(",")
      append(")")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    return when (other) {
      is GoogleSecurityTagDevice -> {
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
    "GoogleSecurityTagDevice(metadata=$metadata,googleTraits=GoogleTraits(locator=${googleTraits.locator},),)"

  public companion object :
    DeviceTypeFactory<GoogleSecurityTagDevice>(SecurityTagDeviceTypeFactory) {

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleSecurityTagDevice"

    public const val TYPE_ID: String = "home.matter.6006.types.013c"
  }
}
