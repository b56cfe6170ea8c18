/*
 * Provides a shared lambda that turns an OperationCompletion payload and its event id, index,
 * importance and occurrence time into an OvenCavityOperationalState.OperationCompletionEvent.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Internal factory for [OvenCavityOperationalState.OperationCompletionEvent]. */
internal object OvenCavityOperationCompletionEventFactory {
  /**
   * The five arguments are forwarded positionally and unchanged, so their order here must match
   * the event constructor.
   */
  val instance:
    (
      eventId: String,
      eventIndex: Long,
      importance: EventImportance,
      occurrenceTime: ULong,
      event: OvenCavityOperationalStateTrait.OperationCompletion,
    ) -> OvenCavityOperationalState.OperationCompletionEvent =
    { eventId, eventIndex, importance, occurrenceTime, event ->
      OvenCavityOperationalState.OperationCompletionEvent(
        eventId,
        eventIndex,
        importance,
        occurrenceTime,
        event,
      )
    }
}
