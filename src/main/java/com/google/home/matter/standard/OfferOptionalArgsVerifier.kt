package com.google.home.matter.standard

/** No-op lambda for the optional arguments of the Offer command. */
internal object OfferOptionalArgsVerifier :
  (WebRtcTransportRequestorTrait.OfferCommand.OptionalArgs) -> Unit {
  /**
   * Accepts the args and changes nothing; every optional field stays unset.
   */
  override fun invoke(args: WebRtcTransportRequestorTrait.OfferCommand.OptionalArgs) {}
}
