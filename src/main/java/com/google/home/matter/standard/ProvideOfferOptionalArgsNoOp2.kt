package com.google.home.matter.standard

/** No-op lambda for the optional arguments of the ProvideOffer command. */
internal object ProvideOfferOptionalArgsNoOp2 :
  (WebRtcTransportProviderTrait.ProvideOfferCommand.OptionalArgs) -> Unit {
  /**
   * Sets no optional field, so the request keeps only its required fields.
   */
  override fun invoke(args: WebRtcTransportProviderTrait.ProvideOfferCommand.OptionalArgs) {}
}
