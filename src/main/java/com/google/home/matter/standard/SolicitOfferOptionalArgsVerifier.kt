package com.google.home.matter.standard

/** No-op lambda for the optional arguments of the SolicitOffer command. */
internal object SolicitOfferOptionalArgsVerifier :
  (WebRtcTransportProviderTrait.SolicitOfferCommand.OptionalArgs) -> Unit {
  /**
   * Accepts the args and changes nothing; every optional field stays unset.
   */
  override fun invoke(args: WebRtcTransportProviderTrait.SolicitOfferCommand.OptionalArgs) {}
}
