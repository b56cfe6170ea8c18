/*
 * Holds the optional audioAdvanceUnmuted argument of a fast-forward command and records whether it
 * was ever assigned.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

internal class FastForwardOptionalArgs : MediaPlaybackTrait.FastForwardCommand.OptionalArgs {

  private val audioAdvanceUnmutedSet = booleanArrayOf(false)
  private var audioAdvanceUnmutedValue = false

  fun audioAdvanceUnmutedAsOptional(): OptionalValue<Boolean> {
    // Stays absent until the setter has run once; assigning false still makes it present with
    // false.
    return if (audioAdvanceUnmutedSet[0]) OptionalValue.present(audioAdvanceUnmuted) else OptionalValue.absent()
  }

  override var audioAdvanceUnmuted: Boolean
    get() = audioAdvanceUnmutedValue
    set(value) {
      audioAdvanceUnmutedSet[0] = true
      audioAdvanceUnmutedValue = value
    }
}
