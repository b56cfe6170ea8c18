/*
 * Builds a TimeFailureEvent from a trait name, event number, importance, millisecond timestamp and
 * payload, as a function object usable where a constructor reference is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Factory for [TimeSynchronization.TimeFailureEvent]. */
internal object TimeFailureEventFactory :
  (String, Long, EventImportance, ULong, TimeSynchronizationTrait.TimeFailure) ->
    TimeSynchronization.TimeFailureEvent {
  /**
   * Arguments go through in order; eventNumber is a Long and timestampMs a ULong, so mixing them
   * up would not compile.
   */
  override fun invoke(
    traitName: String,
    eventNumber: Long,
    eventImportance: EventImportance,
    timestampMs: ULong,
    data: TimeSynchronizationTrait.TimeFailure,
  ): TimeSynchronization.TimeFailureEvent =
    TimeSynchronization.TimeFailureEvent(traitName, eventNumber, eventImportance, timestampMs, data)
}
