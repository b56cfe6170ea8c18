/*
 * Function object mapping raw event fields and a SmokeCoAlarmTrait.SmokeAlarm payload to a
 * SmokeCoAlarm.SmokeAlarmEvent; it adds no validation, so timeSinceBoot and eventNumber keep
 * whatever values the caller supplies.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object SmokeAlarmEventFactory :
  (String, Long, EventImportance, ULong, SmokeCoAlarmTrait.SmokeAlarm) ->
    SmokeCoAlarm.SmokeAlarmEvent {

  override fun invoke(
    name: String,
    timeSinceBoot: Long,
    importance: EventImportance,
    eventNumber: ULong,
    state: SmokeCoAlarmTrait.SmokeAlarm,
  ): SmokeCoAlarm.SmokeAlarmEvent =
    SmokeCoAlarm.SmokeAlarmEvent(
      name,
      timeSinceBoot,
      importance,
      eventNumber,
      state,
    )
}
