/*
 * Exposes the StartStopErrorFollowUpEvent constructor as a function value. It passes its arguments
 * straight through in order: a String, a Long, an EventImportance, a ULong and the
 * StartStopErrorFollowUp payload.
 */
package com.google.home.google

import com.google.home.EventImportance
import com.google.home.google.ExtendedOperationalState.StartStopErrorFollowUpEvent

private object ExtendedOperationalStateStartStopErrorFollowUpEventFactory {
  val ExtendedOperationalStateStartStopErrorFollowUpEventFactory: (
      String,
      Long,
      EventImportance,
      ULong,
      ExtendedOperationalStateTrait.StartStopErrorFollowUp,
  ) -> StartStopErrorFollowUpEvent = ::StartStopErrorFollowUpEvent
}
