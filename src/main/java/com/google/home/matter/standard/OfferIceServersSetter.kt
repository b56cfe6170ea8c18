package com.google.home.matter.standard

/** Setter for the "iceServers" field of the Offer command. */
internal class OfferIceServersSetter(private val map: MutableMap<Any, Any?>) :
  (List<WebRtcTransportRequestorTrait.IceServerStruct>) -> Unit {
  /**
   * Stores the list under the iceServers key; calling again replaces the earlier list.
   */
  override fun invoke(iceServers: List<WebRtcTransportRequestorTrait.IceServerStruct>) {
    map[WebRtcTransportRequestorTrait.OfferCommand.Request.CommandFields.iceServers] = iceServers
  }
}
