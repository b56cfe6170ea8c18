package com.google.home.matter.standard

/** No-op lambda for the optional arguments of the Offer command. */
internal object OfferOptionalArgsNoOp :
  (WebRtcTransportRequestorTrait.OfferCommand.OptionalArgs) -> Unit {
  /**
   * Sets no optional field, so the request keeps only its required fields.
   */
  override fun invoke(args: WebRtcTransportRequestorTrait.OfferCommand.OptionalArgs) {}
}
