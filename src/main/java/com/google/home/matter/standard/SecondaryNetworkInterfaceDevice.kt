package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Class representing the SecondaryNetworkInterface [DeviceType]. */
class SecondaryNetworkInterfaceDevice
/**
 * Instances are built only through the companion factory, which creates standardTraits from the
 * same traitProvider that is passed to the base class.
 */
internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /** Groups the strongly-typed and optional traits for this device type. */
  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Each trait is created on first access and then cached for the life of this object. A null
     * result is cached too, so the provider is not asked again.
     */
    val networkCommissioning: NetworkCommissioning? by
      lazy { traitProvider.trait(NetworkCommissioning) }
    val threadNetworkDiagnostics: ThreadNetworkDiagnostics? by
      lazy { traitProvider.trait(ThreadNetworkDiagnostics) }
    val wiFiNetworkDiagnostics: WiFiNetworkDiagnostics? by
      lazy { traitProvider.trait(WiFiNetworkDiagnostics) }
    val ethernetNetworkDiagnostics: EthernetNetworkDiagnostics? by
      lazy { traitProvider.trait(EthernetNetworkDiagnostics) }

    /** Return true if [other] contains all of the same traits and field values. */
    override fun equals(other: Any?) =
      when {
        this === other -> true
        other !is StandardTraits -> false
        // This comparison reads every lazy property on both sides, so calling equals forces all
        // four traits to be created.
        !(networkCommissioning == other.networkCommissioning) -> false
        !(threadNetworkDiagnostics == other.threadNetworkDiagnostics) -> false
        !(wiFiNetworkDiagnostics == other.wiFiNetworkDiagnostics) -> false
        !(ethernetNetworkDiagnostics == other.ethernetNetworkDiagnostics) -> false
        else -> true
      }

    /**
     * A null trait counts as 0, and the sum wraps on Int overflow. With all four traits null the
     * hash is 1.
     */
    override fun hashCode() =
      1 +
        (networkCommissioning?.hashCode() ?: 0) +
        (threadNetworkDiagnostics?.hashCode() ?: 0) +
        (wiFiNetworkDiagnostics?.hashCode() ?: 0) +
        (ethernetNetworkDiagnostics?.hashCode() ?: 0)

    /** Return a string containing trait name and field values. */
    override fun toString(): String =
      "StandardTraits(" +
        "networkCommissioning=" +
        networkCommissioning +
        "," +
        "threadNetworkDiagnostics=" +
        threadNetworkDiagnostics +
        "," +
        "wiFiNetworkDiagnostics=" +
        wiFiNetworkDiagnostics +
        "," +
        "ethernetNetworkDiagnostics=" +
        ethernetNetworkDiagnostics +
        ")"
  }

  /** Return the DeviceTypeFactory singleton for this DeviceType. */
  override val factory: DeviceTypeFactory<SecondaryNetworkInterfaceDevice>
    get() = SecondaryNetworkInterfaceDevice

  /** Return true if [other] contains all of the same traits and field values. */
  override fun equals(other: Any?): Boolean {
    // The base-class check runs before the identity shortcut, so it is applied to every
    // comparison, including an object compared with itself.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is SecondaryNetworkInterfaceDevice) return false
    if (!(standardTraits == other.standardTraits)) return false
    if (!(metadata == other.metadata)) return false
    return true
  }

  // Metadata is left out of the hash. Devices that are equal under equals also have equal
  // standardTraits, so their hashes still match.
  override fun hashCode() = 1 + standardTraits.hashCode()

  /** Return a string containing trait name and field values. */
  override fun toString(): String =
    "SecondaryNetworkInterfaceDevice(metadata=${metadata}" +
      "(networkCommissioning=${standardTraits.networkCommissioning},threadNetworkDiagnostics=${standardTraits.threadNetworkDiagnostics},wiFiNetworkDiagnostics=${standardTraits.wiFiNetworkDiagnostics},ethernetNetworkDiagnostics=${standardTraits.ethernetNetworkDiagnostics},)," +
      ")"

  companion object :
    DeviceTypeFactory<SecondaryNetworkInterfaceDevice>(SecondaryNetworkInterfaceDeviceFactory) {
    /** The unique identifier for this device type. */
    const val TYPE_ID: String = "home.matter.0000.types.0019"

    /** Marks this device type as a utility type. */
    const val IS_UTILITY_TYPE: Boolean = true

    /** Return the name of this device type. */
    override fun toString(): String = "matter.standard.type.SecondaryNetworkInterfaceDevice"
  }
}
