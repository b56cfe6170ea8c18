/*
 * Models an intercom device as a DeviceType that holds two trait groups, googleTraits with talk
 * and standardTraits with onOff. Both groups read their trait from the same TraitProvider, and
 * only on first access. Equality checks metadata and both groups after DeviceType's own check,
 * while the hash ignores metadata. The companion object is the factory returned by every instance
 * and carries the type's constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff

/** Device type for GoogleIntercom, built by [IntercomDeviceTypeFactory]. */
class GoogleIntercomDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion object, one shared factory for all intercom instances.
   */
  override val factory: DeviceTypeFactory<GoogleIntercomDevice> = GoogleIntercomDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Runs traitProvider.trait(Talk) at most once per group, because the default lazy is
     * synchronized and also keeps a null result.
     */
    val talk: Talk? by lazy { traitProvider.trait(Talk) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        talk == other.talk)

    /**
     * With talk absent the result is 1; if talk hashes to 7, it is 8.
     */
    override fun hashCode(): Int =
      1 + (talk?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "talk=" + talk + "," + ")"
  }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        onOff == other.onOff)

    override fun hashCode(): Int =
      1 + (onOff?.hashCode() ?: 0)

    override fun toString(): String =
      "StandardTraits(" + "onOff=" + onOff + "," + ")"
  }

  /**
   * && short-circuits here, so when super.equals returns false the groups are never compared and
   * their lazy traits are not read.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleIntercomDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "GoogleIntercomDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  companion object : DeviceTypeFactory<GoogleIntercomDevice>(IntercomDeviceTypeFactory) {
    /**
     * This is inlined at compile time into every caller that uses it.
     */
    const val TYPE_ID: String = "home.matter.6006.types.0124"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleIntercomDevice"
  }
}
