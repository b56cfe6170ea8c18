/*
 * Provides one shared lambda that wraps a StateTransition payload, with its id, index, importance
 * and occurrence time, in an OtaSoftwareUpdateRequestor.StateTransitionEvent.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Internal factory for [OtaSoftwareUpdateRequestor.StateTransitionEvent]. */
internal object StateTransitionEventFactory {
  /**
   * The arguments are forwarded positionally and unchanged, so this order must match the event
   * constructor.
   */
  val instance:
    (
      eventId: String,
      eventIndex: Long,
      importance: EventImportance,
      occurrenceTime: ULong,
      event: OtaSoftwareUpdateRequestorTrait.StateTransition,
    ) -> OtaSoftwareUpdateRequestor.StateTransitionEvent =
    { eventId, eventIndex, importance, occurrenceTime, event ->
      OtaSoftwareUpdateRequestor.StateTransitionEvent(
        eventId,
        eventIndex,
        importance,
        occurrenceTime,
        event,
      )
    }
}
