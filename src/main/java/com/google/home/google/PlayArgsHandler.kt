package com.google.home.google

/** Leaves the optional arguments of a play command unset. */
internal object PlayArgsHandler : (CameraAudioPlayerTrait.PlayCommand.OptionalArgs) -> Unit {
  /**
   * Sets nothing, so each optional argument keeps whatever default OptionalArgs gives it.
   */
  override fun invoke(params: CameraAudioPlayerTrait.PlayCommand.OptionalArgs) {}
}
