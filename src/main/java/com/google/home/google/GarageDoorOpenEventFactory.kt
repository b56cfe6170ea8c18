/*
 * Holds a lambda that builds a CameraEventStream.GarageDoorOpenEvent, passing event id,
 * epoch-millisecond timestamp, importance, persistence id and door-open payload through unchanged.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object GarageDoorOpenEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      garageDoorOpen: CameraEventStreamTrait.GarageDoorOpen ->
      CameraEventStream.GarageDoorOpenEvent(eventId, timestampEpochMillis, importance, persistenceId, garageDoorOpen)
    }
}
