/*
 * Builds an OperationCompletionEvent by passing the event id, endpoint number, importance,
 * timestamp and payload to its constructor in the same order. It can be handed around wherever a
 * five-argument function value is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object OperationCompletionEventFactory :
  (
    String, Long, EventImportance, ULong, OperationalStateTrait.OperationCompletion
  ) -> OperationalState.OperationCompletionEvent {
  override fun invoke(
    eventId: String,
    endpointNumber: Long,
    importance: EventImportance,
    timestamp: ULong,
    payload: OperationalStateTrait.OperationCompletion,
  ) =
    OperationalState.OperationCompletionEvent(
      eventId,
      endpointNumber,
      importance,
      timestamp,
      payload,
    )
}
