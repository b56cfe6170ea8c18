/*
 * Models a router device as a DeviceType with three optional traits (network control, reboot and
 * software update), each read lazily through the nested GoogleTraits holder. The constructor
 * passes the trait, event and parts providers to DeviceType and keeps metadata and googleTraits
 * here. Equals combines those two with the base class result, and hashCode uses googleTraits
 * alone. The companion object serves as the factory returned by the factory property and carries
 * the type identifier and the utility flag.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class GoogleRouterDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  public override val factory: DeviceTypeFactory<GoogleRouterDevice> =
      com.google.home.google.GoogleRouterDevice

  public class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * Each trait is fetched from the provider on first access, and the result, null included, is
     * cached by lazy for later reads.
     */
    public val networkControl: NetworkControl? by
        lazy { traitProvider.trait(NetworkControl) }

    public val reboot: Reboot? by lazy { traitProvider.trait(Reboot) }

    public val softwareUpdate: SoftwareUpdate? by
        lazy { traitProvider.trait(SoftwareUpdate) }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      // Comparing the traits forces every pending lazy lookup on both holders, so equals may query
      // both trait providers.
      if (this.networkControl != other.networkControl) return false
      if (this.reboot != other.reboot) return false
      if (this.softwareUpdate != other.softwareUpdate) return false
      return true
    }

    public override fun hashCode(): Int {
      // Absent traits add 0 and the constant adds 1. A holder with no traits hashes to 1; with
      // only reboot present at hash 5, the sum is 0 + 5 + 1 + 0 = 6.
      var result = this.networkControl?.hashCode() ?: 0
      result = result + (this.reboot?.hashCode() ?: 0)
      result = result + 1
      result = result + (this.softwareUpdate?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String {
      return buildString{
          append("GoogleTraits(")
          append("networkControl=").append(this@GoogleTraits.networkControl).append(',')
          append("reboot=").append(this@GoogleTraits.reboot).append(',')
          append("softwareUpdate=").append(this@GoogleTraits.softwareUpdate).append(',')
          append(')')
        }
    }
  }

  public override fun equals(other: Any?): Boolean {
    // The base class decides first, and only after it agrees are the traits and metadata compared.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleRouterDevice) return false
    if (this.googleTraits != other.googleTraits) return false
    if (other.metadata != this.metadata) return false
    return true
  }

  public override fun hashCode(): Int {
    // Starts at 1 and adds only the traits' hash, leaving metadata out, which still keeps equal
    // devices hashing alike.
    var result = 1
    result = result + this.googleTraits.hashCode()
    return result
  }

  public override fun toString(): String {
    return buildString{
        append("GoogleRouterDevice(")
        append("metadata=").append(this@GoogleRouterDevice.metadata).append(',')
        append("googleTraits=").append(this@GoogleRouterDevice.googleTraits).append('(')
        append("networkControl=").append(this@GoogleRouterDevice.googleTraits).append(".networkControl").append(',')
        append("reboot=").append(this@GoogleRouterDevice.googleTraits).append(".reboot").append(',')
        append("softwareUpdate=").append(this@GoogleRouterDevice.googleTraits).append(".softwareUpdate").append(',')
        append(')').append(',')
        append(')')
      }
  }

  public companion object :
      DeviceTypeFactory<GoogleRouterDevice>(RouterDeviceTypeFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.0137"

    public const val IS_UTILITY_TYPE: Boolean = false

    public override fun toString(): String {
      return "matter.google.type.GoogleRouterDevice"
    }
  }
}
