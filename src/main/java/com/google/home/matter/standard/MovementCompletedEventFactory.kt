/*
 * Function object that wraps a decoded MovementCompleted payload in a
 * ClosureControl.MovementCompletedEvent, adding the server cluster ID, endpoint, importance and
 * event number.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/**
 * A factory that creates a [ClosureControlTrait.MovementCompleted] event.
 */
internal object MovementCompletedEventFactory :
  (
    String,
    Long,
    EventImportance,
    ULong,
    ClosureControlTrait.MovementCompleted
  ) -> ClosureControl.MovementCompletedEvent {

  override operator fun invoke(
    serverClusterId: String,
    endpointId: Long,
    eventImportance: EventImportance,
    eventNumber: ULong,
    eventData: ClosureControlTrait.MovementCompleted
  ): ClosureControl.MovementCompletedEvent {
    // Arguments go to the event constructor in the order they arrive, and none is checked or
    // changed.
    return ClosureControl.MovementCompletedEvent(
      serverClusterId, endpointId, eventImportance, eventNumber, eventData
    )
  }
}
