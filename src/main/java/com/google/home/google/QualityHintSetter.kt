/*
 * Writes a chosen quality hint into a mutable field map handed in at construction, which the
 * setter shares with its caller.
 */
package com.google.home.google

/**
 * Setter for setting
 * [WebRtcLiveViewTrait.StartLiveViewCommand.Request.CommandFields.qualityHint].
 */
internal class QualityHintSetter(private val fields: MutableMap<Any?, Any?>) :
  (WebRtcLiveViewTrait.QualityHint) -> Unit {
  override fun invoke(args: WebRtcLiveViewTrait.QualityHint) {
    // Keyed by the qualityHint field, so a second call replaces the earlier hint.
    fields[WebRtcLiveViewTrait.StartLiveViewCommand.Request.CommandFields.qualityHint] = args
  }
}
