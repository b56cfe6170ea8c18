/*
 * Holds a lambda that builds an AdvancedPerceptionDetection.SecurityIncidentDetectedEvent, passing
 * event id, epoch-millisecond timestamp, importance, persistence id and incident payload through
 * unchanged.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object SecurityIncidentDetectedEventFactory {
  val instance =
    {
      eventId: String,
      timestampEpochMillis: Long,
      importance: EventImportance,
      persistenceId: ULong,
      securityIncidentDetected:
        AdvancedPerceptionDetectionTrait.SecurityIncidentDetected,
      ->
      AdvancedPerceptionDetection.SecurityIncidentDetectedEvent(
        eventId,
        timestampEpochMillis,
        importance,
        persistenceId,
        securityIncidentDetected,
      )
    }
}
