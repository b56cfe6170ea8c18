/*
 * Holds a lambda that builds a CameraEventStream.UnfamiliarFaceEvent, passing event id,
 * epoch-millisecond timestamp, importance, persistence id and unfamiliar-face payload through
 * unchanged, positionally.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object UnfamiliarFaceEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      unfamiliarFace: CameraEventStreamTrait.UnfamiliarFace ->
      CameraEventStream.UnfamiliarFaceEvent(eventId, timestampEpochMillis, importance, persistenceId, unfamiliarFace)
    }
}
