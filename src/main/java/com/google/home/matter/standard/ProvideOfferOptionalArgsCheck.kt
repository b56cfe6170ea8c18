package com.google.home.matter.standard

/** No-op lambda for the optional arguments of the ProvideOffer command. */
internal object ProvideOfferOptionalArgsCheck :
  (WebRtcTransportProviderTrait.ProvideOfferCommand.OptionalArgs) -> Unit {
  /**
   * Accepts the args and changes nothing; every optional field stays unset.
   */
  override fun invoke(args: WebRtcTransportProviderTrait.ProvideOfferCommand.OptionalArgs) {}
}
