/*
 * Holds a lambda that builds a CameraEventStream.DogBarkEvent, passing event id, epoch-millisecond
 * timestamp, importance, persistence id and dog-bark payload through unchanged.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object DogBarkEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      dogBark: CameraEventStreamTrait.DogBark ->
      CameraEventStream.DogBarkEvent(eventId, timestampEpochMillis, importance, persistenceId, dogBark)
    }
}
