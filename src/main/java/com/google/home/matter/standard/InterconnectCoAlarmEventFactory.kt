/*
 * Wraps the SmokeCoAlarm.InterconnectCoAlarmEvent constructor as a function value; invoke forwards
 * p1 through p5 in order and adds no checks or defaults of its own.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object InterconnectCoAlarmEventFactory :
  (String, Long, EventImportance, ULong, SmokeCoAlarmTrait.InterconnectCoAlarm) ->
    SmokeCoAlarm.InterconnectCoAlarmEvent {
  override fun invoke(
    p1: String,
    p2: Long,
    p3: EventImportance,
    p4: ULong,
    p5: SmokeCoAlarmTrait.InterconnectCoAlarm,
  ): SmokeCoAlarm.InterconnectCoAlarmEvent {
    return SmokeCoAlarm.InterconnectCoAlarmEvent(p1, p2, p3, p4, p5)
  }
}
