/*
 * Models a network device as a DeviceType with only a Google trait group, holding networkControl,
 * reboot and softwareUpdate, and no standard group. Each trait comes from the shared TraitProvider
 * on first read and is kept afterwards. Equality requires DeviceType's check, the same class,
 * equal metadata and an equal trait group, while the hash depends only on the group. The companion
 * object is the factory shared by every instance.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Device type for GoogleNetwork, built by [NetworkDeviceTypeFactory]. */
class GoogleNetworkDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partProvider) {
  /**
   * All instances return this same companion object as their factory.
   */
  override val factory: DeviceTypeFactory<GoogleNetworkDevice> = GoogleNetworkDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * The synchronized default lazy makes traitProvider.trait(NetworkControl) run once, even under
     * concurrent first reads, and a null result is kept.
     */
    val networkControl: NetworkControl? by lazy { traitProvider.trait(NetworkControl) }
    val reboot: Reboot? by lazy { traitProvider.trait(Reboot) }
    val softwareUpdate: SoftwareUpdate? by lazy { traitProvider.trait(SoftwareUpdate) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        networkControl == other.networkControl &&
        reboot == other.reboot &&
        softwareUpdate == other.softwareUpdate)

    /**
     * Adds the three trait hashes to 1. If reboot alone is present and hashes to 2, the group's
     * hash is 3, and the device's hash is then 1 + 3 = 4.
     */
    override fun hashCode(): Int =
      1 + (networkControl?.hashCode() ?: 0) +
        (reboot?.hashCode() ?: 0) +
        (softwareUpdate?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "networkControl=" + networkControl + "," +
        "reboot=" + reboot + "," +
        "softwareUpdate=" + softwareUpdate + "," + ")"
  }

  /**
   * There is no standard group, so after super.equals and the class check only metadata and
   * googleTraits decide equality.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleNetworkDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode()

  override fun toString(): String =
    "GoogleNetworkDevice(metadata=$metadata,googleTraits=$googleTraits)"

  companion object : DeviceTypeFactory<GoogleNetworkDevice>(NetworkDeviceTypeFactory) {
    /**
     * This compile-time constant is inlined into callers.
     */
    const val TYPE_ID: String = "home.matter.6006.types.0164"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleNetworkDevice"
  }
}
