package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class NetworkInfrastructureManagerDevice(
  /** The metadata for this device type. */
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  /** The standard traits associated with the Network Infrastructure Manager device type. */
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  override val factory: DeviceTypeFactory<NetworkInfrastructureManagerDevice> = Companion

  /**
   * Resolves each standard trait lazily on first read, and only once. A trait is null when the
   * provider has none of that type. When there are several, the first one returned is used.
   */
  class StandardTraits(traitProvider: TraitProvider) {
    /** Thread Network Diagnostics Cluster Trait. */
    val threadNetworkDiagnostics: ThreadNetworkDiagnostics? by lazy {
      // Looking up by type gives zero or more traits, so firstOrNull turns "none" into null
      // instead of throwing.
      traitProvider.trait(ThreadNetworkDiagnostics)
    }

    /** Wi-Fi Network Management Cluster Trait. */
    val wiFiNetworkManagement: WiFiNetworkManagement? by lazy {
      traitProvider.trait(WiFiNetworkManagement)
    }

    /** Thread Border Router Management Cluster Trait. */
    val threadBorderRouterManagement: ThreadBorderRouterManagement? by lazy {
      traitProvider.trait(ThreadBorderRouterManagement)
    }

    /** Thread Network Directory Cluster Trait. */
    val threadNetworkDirectory: ThreadNetworkDirectory? by lazy {
      traitProvider.trait(ThreadNetworkDirectory)
    }

    /**
     * Compares the resolved trait values, so calling equals forces all four lazy lookups on both
     * objects.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (threadNetworkDiagnostics != other.threadNetworkDiagnostics) return false
      if (wiFiNetworkManagement != other.wiFiNetworkManagement) return false
      if (threadBorderRouterManagement != other.threadBorderRouterManagement) return false
      if (threadNetworkDirectory != other.threadNetworkDirectory) return false
      return true
    }

    override fun hashCode(): Int {
      // An absent trait adds 0, and the constant 1 is added once. For example, with all four
      // traits absent the hash is 1. Equal objects hold equal traits, so their sums match.
      return (threadNetworkDiagnostics?.hashCode() ?: 0) + 1 +
        (wiFiNetworkManagement?.hashCode() ?: 0) +
        (threadBorderRouterManagement?.hashCode() ?: 0) +
        (threadNetworkDirectory?.hashCode() ?: 0)
    }

    override fun toString(): String =
      "StandardTraits(threadNetworkDiagnostics=$threadNetworkDiagnostics," +
        "wiFiNetworkManagement=$wiFiNetworkManagement," +
        "threadBorderRouterManagement=$threadBorderRouterManagement," +
        "threadNetworkDirectory=$threadNetworkDirectory)"
  }

  /**
   * The companion is the factory used by this type's factory property. It also carries the type ID
   * and the utility flag.
   */
  companion object :
    DeviceTypeFactory<NetworkInfrastructureManagerDevice>(NetworkInfrastructureManagerDeviceFactory) {
    override fun toString():
      String = "matter.standard.type.NetworkInfrastructureManagerDevice"

    /** The type ID of this device type. */
    const val TYPE_ID: String = "home.matter.0000.types.0090"

    /** Indicates if this device type represents a utility endpoint. */
    const val IS_UTILITY_TYPE: Boolean = false
  }

  /**
   * Compares this [NetworkInfrastructureManagerDevice] with the specified object for equality.
   *
   * @param other The other object to compare against.
   * @return `true` if the objects are equal, `false` otherwise.
   */
  override fun equals(other: Any?): Boolean {
    // Base-class equality is checked before identity, so even the same instance is unequal if
    // super.equals rejects it.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is NetworkInfrastructureManagerDevice) return false
    // Only the standard traits and metadata are compared here. Anything else is left to
    // super.equals.
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  /**
   * Returns a hash code for this [NetworkInfrastructureManagerDevice].
   *
   * @return The hash code.
   */
  override fun hashCode(): Int = standardTraits.hashCode() + 1

  /**
   * Returns a string representation of this [NetworkInfrastructureManagerDevice].
   *
   * @return The string representation.
   */
  override fun toString(): String =
    "NetworkInfrastructureManagerDevice(metadata=$metadata" +
      "(threadNetworkDiagnostics=${standardTraits.threadNetworkDiagnostics}," +
      "wiFiNetworkManagement=${standardTraits.wiFiNetworkManagement}," +
      "threadBorderRouterManagement=${standardTraits.threadBorderRouterManagement}," +
      "threadNetworkDirectory=${standardTraits.threadNetworkDirectory},),)"
}
