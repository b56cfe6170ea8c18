/*
 * Holds a lambda that builds a CameraEventStream.FamiliarFaceEvent, passing event id,
 * epoch-millisecond timestamp, importance, persistence id and familiar-face payload through
 * unchanged, positionally.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object FamiliarFaceEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      familiarFace: CameraEventStreamTrait.FamiliarFace ->
      CameraEventStream.FamiliarFaceEvent(eventId, timestampEpochMillis, importance, persistenceId, familiarFace)
    }
}
