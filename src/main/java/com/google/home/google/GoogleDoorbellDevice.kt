/*
 * Defines a doorbell device type whose companion object also serves as its factory. Its two
 * optional traits are fetched from the trait provider, inside the nested GoogleTraits holder, only
 * on first access. Equality needs the base-class check to pass, then compares the trait holder and
 * metadata. Hashing uses only the trait holder.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * A Google extended device type for doorbell devices.
 *
 * This device type provides traits to command and query doorbell devices.
 *
 * For how to use the type, refer to [DeviceType].
 */
class GoogleDoorbellDevice internal constructor(
    override val metadata: DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
    val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * The companion is this type's factory, built on DoorbellDeviceFactory. The factory
   * property returns this same object.
   */
  companion object : DeviceTypeFactory<GoogleDoorbellDevice>(DoorbellDeviceFactory) {
    /** The Google Extended device type id */
    const val TYPE_ID = "home.matter.6006.types.0113"

    override fun toString(): String = "matter.google.type.GoogleDoorbellDevice"

    const val IS_UTILITY_TYPE = false
  }

  /**
   * Returns the companion, so every instance shares one factory object.
   */
  override val factory: DeviceTypeFactory<GoogleDoorbellDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // Base-class equality must hold first, even before the identity shortcut below.
    if (!super.equals(other)) return false
    if (other === this) return true
    if (other !is GoogleDoorbellDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  /**
   * Metadata is left out of the hash. Equal devices still hash alike because equality requires
   * equal trait holders. With both traits null, GoogleTraits hashes to 1 and this returns 2.
   */
  override fun hashCode(): Int {
    var result = 1
    result += googleTraits.hashCode()
    return result
  }

  /**
   * Reading both trait properties here starts their lazy lookups if they have not run yet.
   */
  override fun toString(): String =
      "GoogleDoorbellDevice(metadata=$metadata,googleTraits=GoogleTraits(pushAvStreamTransport=${googleTraits.pushAvStreamTransport},webRtcLiveView=${googleTraits.webRtcLiveView},),)"

  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * Looked up through the provider only on first access, then cached. equals, hashCode and
     * toString all trigger it.
     */
    val pushAvStreamTransport:
        PushAvStreamTransport? by lazy { traitProvider.trait(PushAvStreamTransport) }
    val webRtcLiveView: WebRtcLiveView? by lazy { traitProvider.trait(WebRtcLiveView) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      if (pushAvStreamTransport != other.pushAvStreamTransport) return false
      if (webRtcLiveView != other.webRtcLiveView) return false

      return true
    }

    override fun hashCode(): Int {
      // A null trait adds 0, so with no traits the sum is 0 and 1 is returned.
      var result = pushAvStreamTransport?.hashCode() ?: 0
      result += webRtcLiveView?.hashCode() ?: 0
      return result + 1
    }

    override fun toString(): String =
        "GoogleTraits(" +
            "pushAvStreamTransport=$pushAvStreamTransport," +
            "webRtcLiveView=$webRtcLiveView," +
            ")"
  }
}
