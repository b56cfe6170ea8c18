/*
 * Builds an OperationalErrorEvent by passing the event id, endpoint number, importance, timestamp
 * and payload to its constructor in the same order. It can be used wherever a five-argument
 * function value is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object OperationalErrorEventFactory :
  (
    String, Long, EventImportance, ULong, OperationalStateTrait.OperationalError
  ) -> OperationalState.OperationalErrorEvent {
  override fun invoke(
    eventId: String,
    endpointNumber: Long,
    importance: EventImportance,
    timestamp: ULong,
    payload: OperationalStateTrait.OperationalError,
  ) =
    OperationalState.OperationalErrorEvent(
      eventId,
      endpointNumber,
      importance,
      timestamp,
      payload,
    )
}
