/*
 * Builds a TimeZoneStatusEvent from a trait name, event number, importance, millisecond timestamp
 * and payload, as a function object usable where a constructor reference is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Factory for [TimeSynchronization.TimeZoneStatusEvent]. */
internal object TimeZoneStatusEventFactory :
  (String, Long, EventImportance, ULong, TimeSynchronizationTrait.TimeZoneStatus) ->
    TimeSynchronization.TimeZoneStatusEvent {
  /**
   * Each call forwards its arguments unchanged and in order, returning a new event; this object
   * holds no state.
   */
  override fun invoke(
    traitName: String,
    eventNumber: Long,
    eventImportance: EventImportance,
    timestampMs: ULong,
    data: TimeSynchronizationTrait.TimeZoneStatus,
  ): TimeSynchronization.TimeZoneStatusEvent =
    TimeSynchronization.TimeZoneStatusEvent(traitName, eventNumber, eventImportance, timestampMs, data)
}
