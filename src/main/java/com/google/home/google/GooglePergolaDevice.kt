package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Device type for GooglePergola, built by [PergolaDeviceTypeFactory]. */
class GooglePergolaDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partProvider) {
  override val factory: DeviceTypeFactory<GooglePergolaDevice> = GooglePergolaDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    val openClose: OpenClose? by lazy { traitProvider.trait(OpenClose) }
    val rotation: Rotation? by lazy { traitProvider.trait(Rotation) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        openClose == other.openClose &&
        rotation == other.rotation)

    override fun hashCode(): Int =
      1 + (openClose?.hashCode() ?: 0) +
        (rotation?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "openClose=" + openClose + "," +
        "rotation=" + rotation + "," + ")"
  }

  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GooglePergolaDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode()

  override fun toString(): String =
    "GooglePergolaDevice(metadata=$metadata,googleTraits=$googleTraits)"

  companion object : DeviceTypeFactory<GooglePergolaDevice>(PergolaDeviceTypeFactory) {
    const val TYPE_ID: String = "home.matter.6006.types.012f"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GooglePergolaDevice"
  }
}
