/*
 * Maps five arguments to a new SmokeCoAlarm.MuteEndedEvent; the object carries no state and simply
 * forwards p1 through p5.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object MuteEndedEventFactory :
  (String, Long, EventImportance, ULong, SmokeCoAlarmTrait.MuteEnded) -> SmokeCoAlarm.MuteEndedEvent {
  override fun invoke(p1: String, p2: Long, p3: EventImportance, p4: ULong, p5: SmokeCoAlarmTrait.MuteEnded):
    SmokeCoAlarm.MuteEndedEvent {
    return SmokeCoAlarm.MuteEndedEvent(p1, p2, p3, p4, p5)
  }
}
