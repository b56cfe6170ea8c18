/*
 * Stores each RawAudioStruct it receives in the caller's mutable map under the rawAudio command
 * field.
 */
package com.google.home.google

import com.google.home.google.CameraAudioPlayerTrait.PlayCommand.Request.CommandFields

private class RawAudioPutter(private val map: MutableMap<Any, Any?>) :
  (CameraAudioPlayerTrait.RawAudioStruct) -> Unit {
  override fun invoke(p1: CameraAudioPlayerTrait.RawAudioStruct) {
    // Writes into the caller's map; a repeated call replaces the earlier value.
    map[CommandFields.rawAudio] = p1
  }
}
