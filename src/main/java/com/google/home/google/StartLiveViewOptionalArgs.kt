/*
 * Holds the optional quality hint for the start-live-view command and reports it as present only
 * once a caller has assigned it, otherwise as absent.
 */
package com.google.home.google

import com.google.home.google.WebRtcLiveViewTrait.QualityHint
import com.google.home.google.WebRtcLiveViewTrait.StartLiveViewCommand
import com.google.home.matter.serialization.OptionalValue

public class StartLiveViewOptionalArgs : StartLiveViewCommand.OptionalArgs {

  // Records whether the optional argument was explicitly set.
  private val presenceFlags = BooleanArray(1)

  override var qualityHint: QualityHint = QualityHint.Unspecified
    set(value) {
      // Assigning Unspecified explicitly still counts as present, so it differs from never setting
      // the hint.
      presenceFlags[0] = true
      field = value
    }

  public fun qualityHintAsOptional(): OptionalValue<QualityHint> {
    if (presenceFlags[0]) {
      return OptionalValue.present(qualityHint)
    }
    return OptionalValue.absent()
  }
}
