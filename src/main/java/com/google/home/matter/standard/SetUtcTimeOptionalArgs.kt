/*
 * Holds the optional time-source argument of the set-UTC-time command and remembers whether a
 * caller assigned it, so it can be reported as present or absent.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

internal class SetUtcTimeOptionalArgs : TimeSynchronizationTrait.SetUtcTimeCommand.OptionalArgs {
  // Records which optional arguments were explicitly set.
  private val presentFlags = BooleanArray(1)

  override var timeSource: TimeSynchronizationTrait.TimeSourceEnum =
    TimeSynchronizationTrait.TimeSourceEnum.None
    set(value) {
      // Any assignment sets the flag, even to None, so only the untouched default reads as absent.
      presentFlags[0] = true
      field = value
    }

  fun timeSourceAsOptional(): OptionalValue<TimeSynchronizationTrait.TimeSourceEnum> =
    if (presentFlags[0]) OptionalValue.present(timeSource) else OptionalValue.absent()
}
