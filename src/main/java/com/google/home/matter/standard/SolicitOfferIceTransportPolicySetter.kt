package com.google.home.matter.standard

import com.google.home.matter.standard.WebRtcTransportProviderTrait.SolicitOfferCommand

/**
 * A setter for the `iceTransportPolicy` field of the [SolicitOfferCommand] command.
 *
 * This class is used to set the value of the `iceTransportPolicy` field of the [SolicitOfferCommand] command.
 */
internal class SolicitOfferIceTransportPolicySetter(private val fields: MutableMap<Any?, Any?>) : (String) -> Unit {
  override operator fun invoke(input: String) {
    // Any string is stored without checks; a later call replaces the earlier value under this key.
    fields[SolicitOfferCommand.Request.CommandFields.iceTransportPolicy] = input
  }
}
