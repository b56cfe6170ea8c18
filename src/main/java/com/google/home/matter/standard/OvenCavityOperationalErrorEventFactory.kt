/*
 * Provides a shared lambda that turns an OperationalError payload and its id, index, importance
 * and occurrence time into an OvenCavityOperationalState.OperationalErrorEvent.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Internal factory for [OvenCavityOperationalState.OperationalErrorEvent]. */
internal object OvenCavityOperationalErrorEventFactory {
  /**
   * The arguments reach the constructor positionally and unchanged, so this order must match the
   * event's constructor.
   */
  val instance:
    (
      eventId: String,
      eventIndex: Long,
      importance: EventImportance,
      occurrenceTime: ULong,
      event: OvenCavityOperationalStateTrait.OperationalError,
    ) -> OvenCavityOperationalState.OperationalErrorEvent =
    { eventId, eventIndex, importance, occurrenceTime, event ->
      OvenCavityOperationalState.OperationalErrorEvent(
        eventId,
        eventIndex,
        importance,
        occurrenceTime,
        event,
      )
    }
}
