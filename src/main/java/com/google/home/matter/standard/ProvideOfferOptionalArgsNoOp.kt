package com.google.home.matter.standard

import com.google.home.matter.standard.WebRtcTransportProviderTrait.ProvideOfferCommand

/**
 * A no-op block for the optional arguments of the [ProvideOfferCommand] command which sets no arguments.
 */
internal object ProvideOfferOptionalArgsNoOp : (ProvideOfferCommand.OptionalArgs) -> Unit {
  /**
   * Leaves args untouched, so no optional ProvideOffer field gets set.
   */
  override operator fun invoke(args: ProvideOfferCommand.OptionalArgs) {}
}
