/*
 * Holds a lambda that builds a CameraEventStream.PackageInTransitEvent from event id,
 * epoch-millisecond timestamp, importance, persistence id and in-transit payload, passed
 * positionally without change.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object PackageInTransitEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      packageInTransit: CameraEventStreamTrait.PackageInTransit ->
      CameraEventStream.PackageInTransitEvent(
        eventId,
        timestampEpochMillis,
        importance,
        persistenceId,
        packageInTransit,
      )
    }
}
