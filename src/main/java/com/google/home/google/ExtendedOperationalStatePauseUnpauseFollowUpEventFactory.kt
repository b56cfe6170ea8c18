/*
 * Exposes the PauseUnpauseFollowUpEvent constructor as a function value. It passes its arguments
 * straight through in order: a String, a Long, an EventImportance, a ULong and the
 * PauseUnpauseFollowUp payload.
 */
package com.google.home.google

import com.google.home.EventImportance
import com.google.home.google.ExtendedOperationalState.PauseUnpauseFollowUpEvent

private object ExtendedOperationalStatePauseUnpauseFollowUpEventFactory {
  val ExtendedOperationalStatePauseUnpauseFollowUpEventFactory: (
      String,
      Long,
      EventImportance,
      ULong,
      ExtendedOperationalStateTrait.PauseUnpauseFollowUp,
  ) -> PauseUnpauseFollowUpEvent = ::PauseUnpauseFollowUpEvent
}
