/*
 * Collects the optional duration argument of the ActivateEpskcMode command and records whether a
 * caller ever assigned it.
 */
package com.google.home.google

import com.google.home.google.ThreadNetworkManagementTrait.ActivateEpskcModeCommand
import com.google.home.matter.serialization.OptionalValue

class ThreadNetworkManagementActivateEpskcModeOptionalArgs : ActivateEpskcModeCommand.OptionalArgs {
  // Records whether the optional argument was assigned.
  private val isSet = BooleanArray(1)

  override var requestedDurationSeconds: Short = 0
    set(value) {
      isSet[0] = true
      field = value
    }

  /**
   * Assigning 0 still gives present(0). Only a property that was never set gives absent, because
   * the default value is also 0.
   */
  fun requestedDurationSecondsAsOptional(): OptionalValue<Short> =
    if (isSet[0]) OptionalValue.present(requestedDurationSeconds) else OptionalValue.absent()
}
