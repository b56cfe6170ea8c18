/*
 * Writes an SDP offer string into a mutable field map supplied at construction and shared with the
 * caller.
 */
package com.google.home.google

/** Setter for setting [WebRtcLiveViewTrait.StartTalkbackCommand.Request.CommandFields.offerSdp]. */
internal class StartTalkbackOfferSdpSetter(private val fields: MutableMap<Any?, Any?>) :
  (String) -> Unit {
  override fun invoke(args: String) {
    // Keyed by the offerSdp field, so a later call overwrites the earlier offer.
    fields[WebRtcLiveViewTrait.StartTalkbackCommand.Request.CommandFields.offerSdp] = args
  }
}
