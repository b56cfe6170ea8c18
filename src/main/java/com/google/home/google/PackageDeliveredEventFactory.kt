/*
 * Holds a lambda that builds a CameraEventStream.PackageDeliveredEvent from event id,
 * epoch-millisecond timestamp, importance, persistence id and delivery payload, passed
 * positionally without change.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object PackageDeliveredEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      packageDelivered: CameraEventStreamTrait.PackageDelivered ->
      CameraEventStream.PackageDeliveredEvent(
        eventId,
        timestampEpochMillis,
        importance,
        persistenceId,
        packageDelivered,
      )
    }
}
