/*
 * Holds the optional extended duration for the extend-live-view command, tracking whether a caller
 * assigned it so an unset value is reported absent rather than as its zero default.
 */
package com.google.home.google

import com.google.home.google.WebRtcLiveViewTrait.ExtendLiveViewCommand
import com.google.home.matter.serialization.OptionalValue

public class ExtendLiveViewOptionalArgs : ExtendLiveViewCommand.OptionalArgs {

  // Records whether the optional argument was explicitly set.
  private val presenceFlags = BooleanArray(1)

  override var extendedDurationSeconds: UShort = 0u
    set(value) {
      // Any assignment, even 0, marks the argument present.
      presenceFlags[0] = true
      field = value
    }

  public fun extendedDurationSecondsAsOptional(): OptionalValue<UShort> {
    if (presenceFlags[0]) {
      return OptionalValue.present(extendedDurationSeconds)
    }
    return OptionalValue.absent()
  }
}
