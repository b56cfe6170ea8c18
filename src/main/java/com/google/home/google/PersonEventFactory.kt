/*
 * Holds a lambda that builds a CameraEventStream.PersonEvent, passing event id, epoch-millisecond
 * timestamp, importance, persistence id and person payload through unchanged.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object PersonEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      person: CameraEventStreamTrait.Person ->
      CameraEventStream.PersonEvent(eventId, timestampEpochMillis, importance, persistenceId, person)
    }
}
