package com.google.home.matter.standard

import com.google.home.matter.standard.WebRtcTransportProviderTrait.ProvideOfferCommand
import com.google.home.matter.standard.WebRtcTransportProviderTrait.SFrameStruct

/**
 * A setter for the `sFrameConfig` field of the [ProvideOfferCommand] command.
 *
 * This class is used to set the value of the `sFrameConfig` field of the [ProvideOfferCommand] command.
 */
internal class ProvideOfferSFrameConfigSetter(private val fields: MutableMap<Any?, Any?>) : (SFrameStruct) -> Unit {
  override operator fun invoke(input: SFrameStruct) {
    // Stores the struct under the sFrameConfig key; a later call replaces it, so only the last
    // config set is kept.
    fields[ProvideOfferCommand.Request.CommandFields.sFrameConfig] = input
  }
}
