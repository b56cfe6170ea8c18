/*
 * Exposes the StartStopFollowUpEvent constructor as a function value. It passes its arguments
 * straight through in order: a String, a Long, an EventImportance, a ULong and the
 * StartStopFollowUp payload.
 */
package com.google.home.google

import com.google.home.EventImportance
import com.google.home.google.ExtendedOperationalState.StartStopFollowUpEvent

private object ExtendedOperationalStateStartStopFollowUpEventFactory {
  val ExtendedOperationalStateStartStopFollowUpEventFactory: (
      String,
      Long,
      EventImportance,
      ULong,
      ExtendedOperationalStateTrait.StartStopFollowUp,
  ) -> StartStopFollowUpEvent = ::StartStopFollowUpEvent
}
