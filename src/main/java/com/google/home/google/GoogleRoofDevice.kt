/*
 * Models a roof device as a DeviceType whose only typed trait accessor is an optional open-close
 * trait, read through the nested GoogleTraits holder. The constructor hands the trait, event and
 * parts providers to DeviceType, while metadata and googleTraits are kept here and feed equals,
 * hashCode and toString. The companion object is the factory that the factory property returns,
 * and it also holds the type constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class GoogleRoofDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  public override val factory: DeviceTypeFactory<GoogleRoofDevice> =
      com.google.home.google.GoogleRoofDevice

  public class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * Looked up on first read and cached by lazy, so a null result is also kept and later reads
     * never ask the provider again.
     */
    public val openClose: OpenClose? by
        lazy { traitProvider.trait(OpenClose) }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (this.openClose != other.openClose) return false
      return true
    }

    public override fun hashCode(): Int {
      // A missing trait hashes as 0, so with no open-close trait the result is 1.
      var result = this.openClose?.hashCode() ?: 0
      result = result + 1
      return result
    }

    public override fun toString(): String {
      return buildString{
          append("GoogleTraits(")
          append("openClose=").append(this@GoogleTraits.openClose).append(',')
          append(')')
        }
    }
  }

  public override fun equals(other: Any?): Boolean {
    // The base class check runs first, so two roof devices that DeviceType deems unequal stay
    // unequal even when their traits and metadata match.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleRoofDevice) return false
    if (this.googleTraits != other.googleTraits) return false
    if (other.metadata != this.metadata) return false
    return true
  }

  public override fun hashCode(): Int {
    // Metadata is left out of the hash, but equal devices still share a hash because equals also
    // requires equal googleTraits.
    var result = 1
    result = result + this.googleTraits.hashCode()
    return result
  }

  public override fun toString(): String {
    return buildString{
        append("GoogleRoofDevice(")
        append("metadata=").append(this@GoogleRoofDevice.metadata).append(',')
        append("googleTraits=").append(this@GoogleRoofDevice.googleTraits).append('(')
        append("openClose=").append(this@GoogleRoofDevice.googleTraits).append(".openClose").append(',')
        append(')').append(',')
        append(')')
      }
  }

  public companion object :
      DeviceTypeFactory<GoogleRoofDevice>(RoofDeviceTypeFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.0136"

    public const val IS_UTILITY_TYPE: Boolean = false

    public override fun toString(): String {
      return "matter.google.type.GoogleRoofDevice"
    }
  }
}
