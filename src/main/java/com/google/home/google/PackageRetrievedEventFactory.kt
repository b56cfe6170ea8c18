/*
 * Holds a lambda that builds a CameraEventStream.PackageRetrievedEvent from event id,
 * epoch-millisecond timestamp, importance, persistence id and retrieval payload, passed
 * positionally without change.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object PackageRetrievedEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      packageRetrieved: CameraEventStreamTrait.PackageRetrieved ->
      CameraEventStream.PackageRetrievedEvent(
        eventId,
        timestampEpochMillis,
        importance,
        persistenceId,
        packageRetrieved,
      )
    }
}
