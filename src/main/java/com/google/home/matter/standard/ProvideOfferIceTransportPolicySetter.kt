package com.google.home.matter.standard

import com.google.home.matter.standard.WebRtcTransportProviderTrait.ProvideOfferCommand

/**
 * A setter for the `iceTransportPolicy` field of the [ProvideOfferCommand] command.
 *
 * This class is used to set the value of the `iceTransportPolicy` field of the [ProvideOfferCommand] command.
 */
internal class ProvideOfferIceTransportPolicySetter(private val fields: MutableMap<Any?, Any?>) : (String) -> Unit {
  override operator fun invoke(input: String) {
    // Any string is stored without checks; a later call replaces the earlier value under this key.
    fields[ProvideOfferCommand.Request.CommandFields.iceTransportPolicy] = input
  }
}
