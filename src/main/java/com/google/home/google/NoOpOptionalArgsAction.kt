/*
 * Optional-args callback for PlayCommand that changes nothing, leaving defaults in place.
 */
package com.google.home.google

private object NoOpOptionalArgsAction : (CameraAudioPlayerTrait.PlayCommand.OptionalArgs) -> Unit {
  override fun invoke(p1: CameraAudioPlayerTrait.PlayCommand.OptionalArgs) {}
}
