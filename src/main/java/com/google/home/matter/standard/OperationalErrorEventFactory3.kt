/*
 * Function object that wraps a decoded OperationalError payload in a
 * ClosureControl.OperationalErrorEvent, adding the server cluster ID, endpoint, importance and
 * event number.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** A factory that creates a [ClosureControlTrait.OperationalError] event. */
internal object OperationalErrorEventFactory3 :
  (
    String,
    Long,
    EventImportance,
    ULong,
    ClosureControlTrait.OperationalError
  ) -> ClosureControl.OperationalErrorEvent {

  override operator fun invoke(
    serverClusterId: String,
    endpointId: Long,
    eventImportance: EventImportance,
    eventNumber: ULong,
    eventData: ClosureControlTrait.OperationalError
  ): ClosureControl.OperationalErrorEvent {
    // Arguments go to the event constructor in the order they arrive, and none is checked or
    // changed.
    return ClosureControl.OperationalErrorEvent(
      serverClusterId, endpointId, eventImportance, eventNumber, eventData
    )
  }
}
