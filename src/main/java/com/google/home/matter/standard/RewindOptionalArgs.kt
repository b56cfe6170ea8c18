/*
 * Holds the optional audioAdvanceUnmuted argument of a rewind command and tracks, through a
 * one-element flag array, whether a caller has assigned it.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

internal class RewindOptionalArgs : MediaPlaybackTrait.RewindCommand.OptionalArgs {

  private val audioAdvanceUnmutedSet = booleanArrayOf(false)
  private var audioAdvanceUnmutedValue = false;

  fun audioAdvanceUnmutedAsOptional(): OptionalValue<Boolean> {
    return if (audioAdvanceUnmutedSet[0]) {
      OptionalValue.present(audioAdvanceUnmuted)
    } else {
      OptionalValue.absent()
    }
  }

  override var audioAdvanceUnmuted: Boolean
    get() = audioAdvanceUnmutedValue
    set(value) {
      // Sets the flag first; once true, it is never reset.
      audioAdvanceUnmutedSet[0] = true
      audioAdvanceUnmutedValue = value
    }
}
