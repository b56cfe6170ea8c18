/*
 * Function object that wraps a decoded EngageStateChanged payload in a
 * ClosureControl.EngageStateChangedEvent, adding the server cluster ID, endpoint, importance and
 * event number.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** A factory that creates a [ClosureControlTrait.EngageStateChanged] event. */
internal object EngageStateChangedEventFactory :
  (
    String,
    Long,
    EventImportance,
    ULong,
    ClosureControlTrait.EngageStateChanged
  ) -> ClosureControl.EngageStateChangedEvent {

  override operator fun invoke(
    serverClusterId: String,
    endpointId: Long,
    eventImportance: EventImportance,
    eventNumber: ULong,
    eventData: ClosureControlTrait.EngageStateChanged
  ): ClosureControl.EngageStateChangedEvent {
    // Arguments go to the event constructor in the order they arrive, and none is checked or
    // changed.
    return ClosureControl.EngageStateChangedEvent(
      serverClusterId, endpointId, eventImportance, eventNumber, eventData
    )
  }
}
