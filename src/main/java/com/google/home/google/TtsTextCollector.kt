package com.google.home.google

/** Stores the given TTS text under the play command's ttsText field. */
internal class TtsTextCollector(
  private val ttsTexts: MutableMap<Any, Any>
) : (CameraAudioPlayerTrait.TtsTextStruct) -> Unit {
  override fun invoke(struct: CameraAudioPlayerTrait.TtsTextStruct) {
    // Each call overwrites the same key, so only the last struct is kept.
    ttsTexts[CameraAudioPlayerTrait.PlayCommand.Request.CommandFields.ttsText] = struct
  }
}
