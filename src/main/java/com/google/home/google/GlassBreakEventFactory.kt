/*
 * Holds a lambda that builds a CameraEventStream.GlassBreakEvent, passing event id,
 * epoch-millisecond timestamp, importance, persistence id and glass-break payload through
 * unchanged.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object GlassBreakEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      glassBreak: CameraEventStreamTrait.GlassBreak ->
      CameraEventStream.GlassBreakEvent(eventId, timestampEpochMillis, importance, persistenceId, glassBreak)
    }
}
