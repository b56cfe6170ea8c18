/*
 * Function object that wraps a decoded SecureStateChanged payload in a
 * ClosureControl.SecureStateChangedEvent, adding the server cluster ID, endpoint, importance and
 * event number.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** A factory that creates a [ClosureControlTrait.SecureStateChanged] event. */
internal object SecureStateChangedEventFactory :
  (
    String,
    Long,
    EventImportance,
    ULong,
    ClosureControlTrait.SecureStateChanged
  ) -> ClosureControl.SecureStateChangedEvent {

  override operator fun invoke(
    serverClusterId: String,
    endpointId: Long,
    eventImportance: EventImportance,
    eventNumber: ULong,
    eventData: ClosureControlTrait.SecureStateChanged
  ): ClosureControl.SecureStateChangedEvent {
    // Arguments go to the event constructor in the order they arrive, and none is checked or
    // changed.
    return ClosureControl.SecureStateChangedEvent(
      serverClusterId, endpointId, eventImportance, eventNumber, eventData
    )
  }
}
