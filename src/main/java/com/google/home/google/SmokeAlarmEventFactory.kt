/*
 * Holds a lambda that builds a CameraEventStream.SmokeAlarmEvent, passing event id,
 * epoch-millisecond timestamp, importance, persistence id and smoke-alarm payload through
 * unchanged.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object SmokeAlarmEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      smokeAlarm: CameraEventStreamTrait.SmokeAlarm ->
      CameraEventStream.SmokeAlarmEvent(eventId, timestampEpochMillis, importance, persistenceId, smokeAlarm)
    }
}
