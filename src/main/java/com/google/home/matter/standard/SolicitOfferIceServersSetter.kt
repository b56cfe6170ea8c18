package com.google.home.matter.standard

import com.google.home.matter.standard.WebRtcTransportProviderTrait.SolicitOfferCommand

/**
 * A setter for the `iceServers` field of the [SolicitOfferCommand] command.
 *
 * This class is used to set the value of the `iceServers` field of the [SolicitOfferCommand] command.
 */
internal class SolicitOfferIceServersSetter(private val fields: MutableMap<Any?, Any?>) : (List<*>) -> Unit {
  override operator fun invoke(input: List<*>) {
    // The list is stored as given, empty or not; a later call replaces it.
    fields[SolicitOfferCommand.Request.CommandFields.iceServers] = input
  }
}
