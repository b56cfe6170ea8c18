/*
 * Builds a MissingTrustedTimeSourceEvent from a trait name, event number, importance, millisecond
 * timestamp and payload, as a function object that can be passed where a five-argument constructor
 * reference is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Factory for [TimeSynchronization.MissingTrustedTimeSourceEvent]. */
internal object MissingTrustedTimeSourceEventFactory :
  (String, Long, EventImportance, ULong, TimeSynchronizationTrait.MissingTrustedTimeSource) ->
    TimeSynchronization.MissingTrustedTimeSourceEvent {
  /**
   * Arguments go to the constructor in the same order; eventNumber is a Long and timestampMs a
   * ULong, so swapping them would not compile.
   */
  override fun invoke(
    traitName: String,
    eventNumber: Long,
    eventImportance: EventImportance,
    timestampMs: ULong,
    data: TimeSynchronizationTrait.MissingTrustedTimeSource,
  ): TimeSynchronization.MissingTrustedTimeSourceEvent =
    TimeSynchronization.MissingTrustedTimeSourceEvent(traitName, eventNumber, eventImportance, timestampMs, data)
}
