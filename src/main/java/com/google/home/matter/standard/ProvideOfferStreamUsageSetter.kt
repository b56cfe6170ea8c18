package com.google.home.matter.standard

/** Setter for the "streamUsage" field of the ProvideOffer command. */
internal class ProvideOfferStreamUsageSetter(private val map: MutableMap<Any, Any?>) :
  (WebRtcTransportProviderTrait.StreamUsageEnum) -> Unit {
  /**
   * Writes into the shared request map; a later call replaces the earlier stream usage.
   */
  override fun invoke(streamUsage: WebRtcTransportProviderTrait.StreamUsageEnum) {
    map[WebRtcTransportProviderTrait.ProvideOfferCommand.Request.CommandFields.streamUsage] =
      streamUsage
  }
}
