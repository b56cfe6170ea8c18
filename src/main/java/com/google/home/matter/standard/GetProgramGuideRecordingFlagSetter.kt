package com.google.home.matter.standard

/** Stores the recordingFlag argument of a GetProgramGuide request. */
internal class GetProgramGuideRecordingFlagSetter(
  private val arguments: MutableMap<kotlin.Any, kotlin.Any?>,
) : (ChannelTrait.RecordingFlagBitmap) -> Unit {
  /**
   * Each call overwrites the earlier value under the same key, so the last call wins.
   */
  override fun invoke(value: ChannelTrait.RecordingFlagBitmap) {
    arguments[ChannelTrait.GetProgramGuideCommand.Request.CommandFields.recordingFlag] = value
  }
}
