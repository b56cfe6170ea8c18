/*
 * Describes a device type whose two Google traits are fetched lazily from a TraitProvider and
 * cached for later reads. The outer class hands its providers to DeviceType and holds a
 * GoogleTraits instance. Equality needs DeviceType.equals, equal GoogleTraits and equal metadata,
 * while the hash uses only the traits. Any read of the traits, including from equals, hashCode or
 * toString, runs the lookups. The companion object is the factory returned by factory, and it
 * carries the type id and utility flag.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import kotlin.Lazy

public class GoogleBorderRouterDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override fun equals(other: Any?): Boolean {
    // The identity shortcut below is reached only after DeviceType.equals has accepted other, so
    // the superclass alone decides whether an instance equals itself.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleBorderRouterDevice) return false

    if (!googleTraits.equals(other.googleTraits)) return false
    if (metadata != other.metadata) return false

    return true
  }

  /**
   * Only googleTraits feeds the hash. Two devices that differ only in metadata hash the same but
   * still compare unequal, which keeps hashing consistent with equals.
   */
  override fun hashCode(): Int {
    var result = 1
    result = result + googleTraits.hashCode()
    return result
  }

  override fun toString(): String {
    // The capacity is only an initial StringBuilder size, and the builder grows if the estimate is
    // short. With both traits absent, the text reads
    // GoogleBorderRouterDevice(metadata=…,googleTraits=GoogleTraits(threadNetworkCapabilities=null,threadNetworkManagement=null,),).
    return buildString(capacity = (metadata.toString().length + 48 + googleTraits.toString().length + 27 + googleTraits.toString().length + 51 + googleTraits.toString().length + 28)) {
      append("GoogleBorderRouterDevice(")
      append("metadata=").append(metadata)
      append(",")
      append("googleTraits=").append("GoogleTraits").append("(")
      append("threadNetworkCapabilities=").append(googleTraits.threadNetworkCapabilities)
      append(",")
      append("threadNetworkManagement=").append(googleTraits.threadNetworkManagement)
      append(",")
      append(")")
      append(",")
      append(")")
    }
  }
  public class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * The first access calls traitProvider.trait once and caches the result, null included, so a
     * trait missing at that moment stays null for this instance.
     */
    private val threadNetworkCapabilitiesLazy: Lazy<ThreadNetworkCapabilities?> =
      lazy { traitProvider.trait(ThreadNetworkCapabilities) }

    public val threadNetworkCapabilities: ThreadNetworkCapabilities? by threadNetworkCapabilitiesLazy

    private val threadNetworkManagementLazy: Lazy<ThreadNetworkManagement?> =
      lazy { traitProvider.trait(ThreadNetworkManagement) }

    public val threadNetworkManagement: ThreadNetworkManagement? by threadNetworkManagementLazy

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      if (threadNetworkCapabilities != other.threadNetworkCapabilities) return false
      if (threadNetworkManagement != other.threadNetworkManagement) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 1
      // Each trait hash is added, and an absent trait counts as 0. Because addition ignores order,
      // swapping the two hashes gives the same total.
      result = result + (threadNetworkCapabilities?.hashCode() ?: 0)
      result = result + (threadNetworkManagement?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return buildString(capacity = (threadNetworkCapabilities.toString().length + 64 + threadNetworkManagement.toString().length + 2)) {
        append("GoogleTraits(")
        append("threadNetworkCapabilities=").append(threadNetworkCapabilities)
        append(",")
        append("threadNetworkManagement=").append(threadNetworkManagement)
        append(",")
        append(")")
      }
    }
  }

  /**
   * It returns the companion object, so every instance shares one factory.
   */
  override val factory: DeviceTypeFactory<GoogleBorderRouterDevice> =
    GoogleBorderRouterDevice

  /**
   * The companion passes GoogleBorderRouterDeviceFactory to the DeviceTypeFactory base constructor
   * and is itself the factory value.
   */
  public companion object :
    DeviceTypeFactory<GoogleBorderRouterDevice>(GoogleBorderRouterDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.0161"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleBorderRouterDevice"
  }
}
