/*
 * Represents a Thread Border Router device on top of DeviceType, which receives the trait, event
 * and parts providers. StandardTraits looks up three Thread-related traits from the TraitProvider
 * only when each is first read. Two devices are equal only when DeviceType's equality agrees and
 * their standard traits and metadata match. The companion object acts as the device's factory,
 * handing construction to ThreadBorderRouterDeviceTypeFactory and carrying the type ID and utility
 * flag.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Thread Border Router
 */
public class ThreadBorderRouterDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance returns the same companion object as its factory.
   */
  public override val factory: DeviceTypeFactory<ThreadBorderRouterDevice> =
    Companion

  /**
   * Standard traits available in ThreadBorderRouterDevice.
   *
   * @property threadNetworkDiagnostics Trait of [ThreadNetworkDiagnostics]
   * @property threadBorderRouterManagement Trait of [ThreadBorderRouterManagement]
   * @property threadNetworkDirectory Trait of [ThreadNetworkDirectory]
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Each lazy property asks traitProvider once, on first access, and caches the result. The
     * nullable type lets the device lack the trait.
     */
    public val threadNetworkDiagnostics: ThreadNetworkDiagnostics? by lazy { traitProvider.trait(ThreadNetworkDiagnostics) }
    public val threadBorderRouterManagement: ThreadBorderRouterManagement? by lazy { traitProvider.trait(ThreadBorderRouterManagement) }
    public val threadNetworkDirectory: ThreadNetworkDirectory? by lazy { traitProvider.trait(ThreadNetworkDirectory) }

    /**
     * Comparing the three traits forces every lazy lookup on both objects.
     */
    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      other as? StandardTraits ?: return false
      return !(threadNetworkDiagnostics != other.threadNetworkDiagnostics ||
          threadBorderRouterManagement != other.threadBorderRouterManagement ||
          threadNetworkDirectory != other.threadNetworkDirectory)
    }

    /**
     * Mixes the three trait hashes, with null counting as 0. For example, hashes 3, 5 and 7 give 3
     * + 1 + 5 = 9, then 9 + 7 = 16. All three null gives 1.
     */
    override public fun hashCode(): Int {
      var result = threadNetworkDiagnostics?.hashCode() ?: 0
      result = result + 1 + (threadBorderRouterManagement?.hashCode() ?: 0)
      return result + (threadNetworkDirectory?.hashCode() ?: 0)
    }

    /**
     * Building the string also triggers all three lazy lookups.
     */
    override public fun toString(): String =
      "StandardTraits(threadNetworkDiagnostics=$threadNetworkDiagnostics,threadBorderRouterManagement=$threadBorderRouterManagement,threadNetworkDirectory=$threadNetworkDirectory,)"
  }

  /**
   * super.equals runs before the identity shortcut, so even comparing an object with itself
   * depends on DeviceType's result. After the type check, standardTraits and metadata must both
   * match.
   */
  override public fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    other as? ThreadBorderRouterDevice ?: return false
    return !(standardTraits != other.standardTraits ||
        other.metadata != metadata)
  }

  /**
   * Uses only standardTraits. Equal devices must have equal standardTraits, so they still get
   * equal hashes.
   */
  override public fun hashCode(): Int = standardTraits.hashCode() + 1

  override public fun toString(): String =
    "ThreadBorderRouterDevice(metadata=${metadata},standardTraits=StandardTraits(threadNetworkDiagnostics=${standardTraits.threadNetworkDiagnostics},threadBorderRouterManagement=${standardTraits.threadBorderRouterManagement},threadNetworkDirectory=${standardTraits.threadNetworkDirectory},),)"

  /**
   * The companion is the DeviceTypeFactory, built from ThreadBorderRouterDeviceTypeFactory.
   */
  public companion object : DeviceTypeFactory<ThreadBorderRouterDevice>(
    ThreadBorderRouterDeviceTypeFactory
  ) {
    public const val TYPE_ID: String = "home.matter.0000.types.0091"
    public const val IS_UTILITY_TYPE: Boolean = false

    override public fun toString(): String = "matter.standard.type.ThreadBorderRouterDevice"
  }
}
