/*
 * Models an icemaker device as a DeviceType with a single Google trait, cook, and a single
 * standard trait, onOff. Each trait sits in its own group object and is read from the shared
 * TraitProvider only when first accessed. Equality combines metadata with both groups, while
 * hashing uses only the groups. The companion object serves as the shared factory and holds the
 * type's constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff

/** Device type for GoogleIcemaker, built by [IcemakerDeviceFactory]. */
class GoogleIcemakerDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val traits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance returns the companion singleton here.
   */
  override val factory: DeviceTypeFactory<GoogleIcemakerDevice> = GoogleIcemakerDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * The default lazy mode is synchronized, so traitProvider.trait(Cook) runs once even when
     * several threads read this first.
     */
    val cook: Cook? by lazy { traitProvider.trait(Cook) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        cook == other.cook)

    /**
     * Yields 1 when cook is absent and 1 plus cook's hash otherwise.
     */
    override fun hashCode(): Int =
      1 + (cook?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "cook=" + cook + "," + ")"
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
   * Needs super.equals to pass first, then the same concrete class, equal metadata and equal trait
   * groups, checked in that order.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleIcemakerDevice &&
      metadata == other.metadata && traits == other.traits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + traits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "GoogleIcemakerDevice(metadata=$metadata,googleTraits=$traits,standardTraits=$standardTraits)"

  companion object : DeviceTypeFactory<GoogleIcemakerDevice>(IcemakerDeviceFactory) {
    /**
     * This is inlined into callers as a compile-time constant.
     */
    const val TYPE_ID: String = "home.matter.6006.types.0122"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleIcemakerDevice"
  }
}
