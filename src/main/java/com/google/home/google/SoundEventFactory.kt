/*
 * Holds a lambda that builds a CameraEventStream.SoundEvent, passing event id, epoch-millisecond
 * timestamp, importance, persistence id and sound payload through unchanged.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object SoundEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      sound: CameraEventStreamTrait.Sound ->
      CameraEventStream.SoundEvent(eventId, timestampEpochMillis, importance, persistenceId, sound)
    }
}
