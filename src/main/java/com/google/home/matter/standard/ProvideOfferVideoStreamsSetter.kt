package com.google.home.matter.standard

import com.google.home.matter.standard.WebRtcTransportProviderTrait.ProvideOfferCommand

/**
 * A setter for the `videoStreams` field of the [ProvideOfferCommand] command.
 *
 * This class is used to set the value of the `videoStreams` field of the [ProvideOfferCommand] command.
 */
internal class ProvideOfferVideoStreamsSetter(private val fields: MutableMap<Any?, Any?>) : (List<*>) -> Unit {
  override operator fun invoke(input: List<*>) {
    // The list is stored as given, empty or not; a later call replaces it.
    fields[ProvideOfferCommand.Request.CommandFields.videoStreams] = input
  }
}
