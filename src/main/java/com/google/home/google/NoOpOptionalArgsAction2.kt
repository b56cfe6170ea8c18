/*
 * A second do-nothing PlayCommand optional-args callback, which sets no fields.
 */
package com.google.home.google

private object NoOpOptionalArgsAction2 : (CameraAudioPlayerTrait.PlayCommand.OptionalArgs) -> Unit {
  override fun invoke(p1: CameraAudioPlayerTrait.PlayCommand.OptionalArgs) {}
}
