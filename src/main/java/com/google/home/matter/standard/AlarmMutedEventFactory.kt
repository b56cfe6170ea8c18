/*
 * Turns five positional values into a SmokeCoAlarm.AlarmMutedEvent by forwarding them unchanged.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/**
 * A stateless singleton that implements the function type, so one instance serves every caller
 * that needs this builder.
 */
internal object AlarmMutedEventFactory :
  (String, Long, EventImportance, ULong, SmokeCoAlarmTrait.AlarmMuted) -> SmokeCoAlarm.AlarmMutedEvent {
  override fun invoke(
    p1: String,
    p2: Long,
    p3: EventImportance,
    p4: ULong,
    p5: SmokeCoAlarmTrait.AlarmMuted,
  ): SmokeCoAlarm.AlarmMutedEvent {
    return SmokeCoAlarm.AlarmMutedEvent(p1, p2, p3, p4, p5)
  }
}
