/*
 * Forwards five positional values, in order, to the SmokeCoAlarm.AllClearEvent constructor and
 * returns the new event.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object AllClearEventFactory :
  (String, Long, EventImportance, ULong, SmokeCoAlarmTrait.AllClear) -> SmokeCoAlarm.AllClearEvent {
  override fun invoke(p1: String, p2: Long, p3: EventImportance, p4: ULong, p5: SmokeCoAlarmTrait.AllClear):
    SmokeCoAlarm.AllClearEvent {
    return SmokeCoAlarm.AllClearEvent(p1, p2, p3, p4, p5)
  }
}
