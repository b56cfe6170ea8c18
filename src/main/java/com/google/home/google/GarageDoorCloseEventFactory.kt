/*
 * Holds a lambda that builds a CameraEventStream.GarageDoorCloseEvent, passing event id,
 * epoch-millisecond timestamp, importance, persistence id and door-close payload through
 * unchanged.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object GarageDoorCloseEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      garageDoorClose: CameraEventStreamTrait.GarageDoorClose ->
      CameraEventStream.GarageDoorCloseEvent(eventId, timestampEpochMillis, importance, persistenceId, garageDoorClose)
    }
}
