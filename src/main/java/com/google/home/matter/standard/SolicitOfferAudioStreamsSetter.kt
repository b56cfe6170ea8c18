package com.google.home.matter.standard

/** Setter for the "audioStreams" field of the SolicitOffer command. */
internal class SolicitOfferAudioStreamsSetter(private val map: MutableMap<Any, Any?>) :
  (List<UShort>) -> Unit {
  /**
   * A later call overwrites the list stored under this key in the shared map.
   */
  override fun invoke(audioStreams: List<UShort>) {
    map[WebRtcTransportProviderTrait.SolicitOfferCommand.Request.CommandFields.audioStreams] =
      audioStreams
  }
}
