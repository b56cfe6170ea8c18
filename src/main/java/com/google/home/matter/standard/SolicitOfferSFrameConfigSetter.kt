package com.google.home.matter.standard

import com.google.home.matter.standard.WebRtcTransportProviderTrait.SFrameStruct
import com.google.home.matter.standard.WebRtcTransportProviderTrait.SolicitOfferCommand

/**
 * A setter for the `sFrameConfig` field of the [SolicitOfferCommand] command.
 *
 * This class is used to set the value of the `sFrameConfig` field of the [SolicitOfferCommand] command.
 */
internal class SolicitOfferSFrameConfigSetter(private val fields: MutableMap<Any?, Any?>) : (SFrameStruct) -> Unit {
  override operator fun invoke(input: SFrameStruct) {
    // Stores the struct under the sFrameConfig key; a later call replaces it, so only the last
    // config set is kept.
    fields[SolicitOfferCommand.Request.CommandFields.sFrameConfig] = input
  }
}
