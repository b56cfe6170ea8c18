/*
 * Defines a camera device type built on DeviceType, with two Google traits resolved on demand
 * through a nested GoogleTraits holder. Callers reach the shared factory through the companion
 * object, which also exposes the type id and utility flag. Equality chains DeviceType.equals,
 * trait equality and metadata equality, and hashing draws only on the traits. Comparing, hashing
 * or printing a device forces both trait lookups.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import kotlin.Lazy

public class GoogleCameraDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override fun equals(other: Any?): Boolean {
    // DeviceType.equals must accept other before the identity shortcut or the type check runs.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleCameraDevice) return false

    if (!googleTraits.equals(other.googleTraits)) return false
    if (metadata != other.metadata) return false

    return true
  }

  /**
   * Metadata is left out of the hash. Equal devices therefore still hash alike, and metadata-only
   * differences fall to equals.
   */
  override fun hashCode(): Int {
    var result = 1
    result = result + googleTraits.hashCode()
    return result
  }

  override fun toString(): String {
    // This only sizes the builder up front. With both traits null, the output is
    // GoogleCameraDevice(metadata=…,googleTraits=GoogleTraits(pushAvStreamTransport=null,webRtcLiveView=null,),).
    return buildString(capacity = (metadata.toString().length + 42 + googleTraits.toString().length + 23 + googleTraits.toString().length + 38 + googleTraits.toString().length + 19)) {
      append("GoogleCameraDevice(")
      append("metadata=").append(metadata)
      append(",")
      append("googleTraits=").append("GoogleTraits").append("(")
      append("pushAvStreamTransport=").append(googleTraits.pushAvStreamTransport)
      append(",")
      append("webRtcLiveView=").append(googleTraits.webRtcLiveView)
      append(",")
      append(")")
      append(",")
      append(")")
    }
  }
  public class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * The lookup runs on the first read and its result, even null, is kept for the life of this
     * object.
     */
    private val pushAvStreamTransportLazy: Lazy<PushAvStreamTransport?> =
      lazy { traitProvider.trait(PushAvStreamTransport) }

    public val pushAvStreamTransport: PushAvStreamTransport? by pushAvStreamTransportLazy

    private val webRtcLiveViewLazy: Lazy<WebRtcLiveView?> =
      lazy { traitProvider.trait(WebRtcLiveView) }

    public val webRtcLiveView: WebRtcLiveView? by webRtcLiveViewLazy

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      if (pushAvStreamTransport != other.pushAvStreamTransport) return false
      if (webRtcLiveView != other.webRtcLiveView) return false

      return true
    }

    override fun hashCode(): Int {
      var result = 1
      // A null trait adds 0, so a holder with neither trait hashes to 1.
      result = result + (pushAvStreamTransport?.hashCode() ?: 0)
      result = result + (webRtcLiveView?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return buildString(capacity = (pushAvStreamTransport.toString().length + 51 + webRtcLiveView.toString().length + 2)) {
        append("GoogleTraits(")
        append("pushAvStreamTransport=").append(pushAvStreamTransport)
        append(",")
        append("webRtcLiveView=").append(webRtcLiveView)
        append(",")
        append(")")
      }
    }
  }

  /**
   * It points at the companion object, which is the same singleton for every camera instance.
   */
  override val factory: DeviceTypeFactory<GoogleCameraDevice> =
    GoogleCameraDevice

  /**
   * The companion both extends DeviceTypeFactory and is what factory returns, and it forwards
   * GoogleCameraDeviceFactory to the base constructor.
   */
  public companion object :
    DeviceTypeFactory<GoogleCameraDevice>(GoogleCameraDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.0158"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleCameraDevice"
  }
}
