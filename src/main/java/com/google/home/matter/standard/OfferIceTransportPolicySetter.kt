package com.google.home.matter.standard

/** Setter for the "iceTransportPolicy" field of the Offer command. */
internal class OfferIceTransportPolicySetter(private val map: MutableMap<Any, Any?>) :
  (String) -> Unit {
  /**
   * The policy string is stored without any check; a later call replaces it.
   */
  override fun invoke(iceTransportPolicy: String) {
    map[WebRtcTransportRequestorTrait.OfferCommand.Request.CommandFields.iceTransportPolicy] =
      iceTransportPolicy
  }
}
