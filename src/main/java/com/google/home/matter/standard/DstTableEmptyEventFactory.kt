/*
 * Builds a DstTableEmptyEvent from a trait name, event number, importance, millisecond timestamp
 * and payload, as a function object that can stand wherever a five-argument constructor reference
 * is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Factory for [TimeSynchronization.DstTableEmptyEvent]. */
internal object DstTableEmptyEventFactory :
  (String, Long, EventImportance, ULong, TimeSynchronizationTrait.DstTableEmpty) -> TimeSynchronization.DstTableEmptyEvent {
  /**
   * Arguments are forwarded in the order received, and each call returns a new event with nothing
   * kept in this object.
   */
  override fun invoke(
    traitName: String,
    eventNumber: Long,
    eventImportance: EventImportance,
    timestampMs: ULong,
    data: TimeSynchronizationTrait.DstTableEmpty,
  ): TimeSynchronization.DstTableEmptyEvent =
    TimeSynchronization.DstTableEmptyEvent(traitName, eventNumber, eventImportance, timestampMs, data)
}
