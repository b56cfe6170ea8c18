/*
 * Holds a lambda that builds a CameraEventStream.DoorbellEvent, passing event id,
 * epoch-millisecond timestamp, importance, persistence id and doorbell payload through unchanged.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object DoorbellEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      doorbell: CameraEventStreamTrait.Doorbell ->
      CameraEventStream.DoorbellEvent(eventId, timestampEpochMillis, importance, persistenceId, doorbell)
    }
}
