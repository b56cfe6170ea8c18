/*
 * Holds a lambda that builds a CameraEventStream.MotionEvent, passing event id, epoch-millisecond
 * timestamp, importance, persistence id and motion payload through unchanged.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object MotionEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      motion: CameraEventStreamTrait.Motion ->
      CameraEventStream.MotionEvent(eventId, timestampEpochMillis, importance, persistenceId, motion)
    }
}
