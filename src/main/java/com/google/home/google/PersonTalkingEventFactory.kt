/*
 * Holds a lambda that builds a CameraEventStream.PersonTalkingEvent, passing event id,
 * epoch-millisecond timestamp, importance, persistence id and person-talking payload through
 * unchanged, positionally.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object PersonTalkingEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      personTalking: CameraEventStreamTrait.PersonTalking ->
      CameraEventStream.PersonTalkingEvent(eventId, timestampEpochMillis, importance, persistenceId, personTalking)
    }
}
