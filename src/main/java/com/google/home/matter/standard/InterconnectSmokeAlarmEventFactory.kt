/*
 * Exposes the SmokeCoAlarm.InterconnectSmokeAlarmEvent constructor as a reusable singleton
 * function; each invoke forwards p1 to p5 unchanged and returns a fresh event.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object InterconnectSmokeAlarmEventFactory :
  (String, Long, EventImportance, ULong, SmokeCoAlarmTrait.InterconnectSmokeAlarm) ->
    SmokeCoAlarm.InterconnectSmokeAlarmEvent {
  override fun invoke(
    p1: String,
    p2: Long,
    p3: EventImportance,
    p4: ULong,
    p5: SmokeCoAlarmTrait.InterconnectSmokeAlarm,
  ): SmokeCoAlarm.InterconnectSmokeAlarmEvent {
    return SmokeCoAlarm.InterconnectSmokeAlarmEvent(p1, p2, p3, p4, p5)
  }
}
