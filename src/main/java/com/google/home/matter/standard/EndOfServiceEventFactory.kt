/*
 * Adapts the SmokeCoAlarm.EndOfServiceEvent constructor to a five-argument function value, passing
 * p1 through p5 along unchanged.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object EndOfServiceEventFactory :
  (String, Long, EventImportance, ULong, SmokeCoAlarmTrait.EndOfService) -> SmokeCoAlarm.EndOfServiceEvent {
  override fun invoke(p1: String, p2: Long, p3: EventImportance, p4: ULong, p5: SmokeCoAlarmTrait.EndOfService):
    SmokeCoAlarm.EndOfServiceEvent {
    return SmokeCoAlarm.EndOfServiceEvent(p1, p2, p3, p4, p5)
  }
}
