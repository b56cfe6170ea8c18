/*
 * Builds a SmokeCoAlarm.CoAlarmEvent by passing its five arguments straight to that constructor in
 * the same order.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object CoAlarmEventFactory :
  (String, Long, EventImportance, ULong, SmokeCoAlarmTrait.CoAlarm) -> SmokeCoAlarm.CoAlarmEvent {
  override fun invoke(
    p1: String,
    p2: Long,
    p3: EventImportance,
    p4: ULong,
    p5: SmokeCoAlarmTrait.CoAlarm,
  ): SmokeCoAlarm.CoAlarmEvent {
    return SmokeCoAlarm.CoAlarmEvent(p1, p2, p3, p4, p5)
  }
}
