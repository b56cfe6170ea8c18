/*
 * Holds the optional arguments of the CameraAudioPlayer play command and records which ones the
 * caller set. Each setter marks its slot in presentFlags, and the AsOptional methods turn that
 * mark into a present or absent OptionalValue, so an unset argument reads as absent although its
 * getter returns a default struct.
 */
package com.google.home.google

import com.google.home.google.CameraAudioPlayerTrait.PlayCommand.OptionalArgs
import com.google.home.google.CameraAudioPlayerTrait.RawAudioStruct
import com.google.home.google.CameraAudioPlayerTrait.TtsTextStruct
import com.google.home.matter.serialization.OptionalValue

public class CameraAudioPlayerPlayOptionalArgs : OptionalArgs {
  /**
   * Index 0 tracks rawAudio and index 1 tracks ttsText, and nothing here clears a flag once it is
   * set.
   */
  private val presentFlags = BooleanArray(2)

  private var rawAudioValue: RawAudioStruct = RawAudioStruct()
  public override var rawAudio: RawAudioStruct
    get() = rawAudioValue
    set(value) {
      presentFlags[0] = true
      rawAudioValue = value
    }
  private var ttsTextValue: TtsTextStruct = TtsTextStruct()
  public override var ttsText: TtsTextStruct
    get() = ttsTextValue
    set(value) {
      presentFlags[1] = true
      ttsTextValue = value
    }

  public fun rawAudioAsOptional(): OptionalValue<RawAudioStruct> {
    return if (presentFlags[0]) OptionalValue.present(rawAudio) else OptionalValue.absent()
  }

  public fun ttsTextAsOptional(): OptionalValue<TtsTextStruct> {
    return if (presentFlags[1]) OptionalValue.present(ttsText) else OptionalValue.absent()
  }
}
