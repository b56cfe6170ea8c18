package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * A Google extended device type for drawer devices.
 *
 * This device type provides traits to command and query drawer devices.
 *
 * For how to use the type, refer to [DeviceType].
 */
class GoogleDrawerDevice internal constructor(
    override val metadata: DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
    val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * The companion is this type's factory, built on DrawerDeviceFactory. The factory
   * property returns this same object.
   */
  companion object : DeviceTypeFactory<GoogleDrawerDevice>(DrawerDeviceFactory) {
    /** The Google Extended device type id */
    const val TYPE_ID = "home.matter.6006.types.0114"

    override fun toString(): String = "matter.google.type.GoogleDrawerDevice"

    const val IS_UTILITY_TYPE = false
  }

  override val factory: DeviceTypeFactory<GoogleDrawerDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // The base-class state must match before traits and metadata are compared.
    if (!super.equals(other)) return false
    if (other === this) return true
    if (other !is GoogleDrawerDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Metadata is left out of the hash, which equal devices still share. For example, with
    // openClose absent, the traits hash is 1 and this returns 2.
    var result = 1
    result += googleTraits.hashCode()
    return result
  }

  override fun toString(): String = "GoogleDrawerDevice(metadata=$metadata,googleTraits=GoogleTraits(openClose=${googleTraits.openClose},),)"

  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * The trait is resolved on first access and cached, and it is null if the provider yields
     * none. The default lazy is synchronized, so the provider runs once per instance.
     */
    val openClose: OpenClose? by lazy { traitProvider.trait(OpenClose) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      if (openClose != other.openClose) return false

      return true
    }

    override fun hashCode(): Int {
      // An absent trait counts as 0, and the +1 makes that case hash to 1.
      var result = openClose?.hashCode() ?: 0

      return result + 1
    }

    override fun toString(): String = "GoogleTraits(" +
      "openClose=$openClose," +
      ")"
  }
}
