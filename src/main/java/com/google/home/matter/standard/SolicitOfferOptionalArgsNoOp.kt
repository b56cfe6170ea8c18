package com.google.home.matter.standard

/** No-op lambda for the optional arguments of the SolicitOffer command. */
internal object SolicitOfferOptionalArgsNoOp :
  (WebRtcTransportProviderTrait.SolicitOfferCommand.OptionalArgs) -> Unit {
  /**
   * Sets no optional field, so the request keeps only its required fields.
   */
  override fun invoke(args: WebRtcTransportProviderTrait.SolicitOfferCommand.OptionalArgs) {}
}
