/*
 * Function object that builds the EnergyEvse EV-not-detected event from the payload plus its event
 * id, timestamp, importance and event number, in that order.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object EvNotDetectedEventFactory :
    (String, Long, EventImportance, ULong, EnergyEvseTrait.EvNotDetected) ->
        EnergyEvse.EvNotDetectedEvent {
  override operator fun invoke(
      eventId: String,
      timestamp: Long,
      importance: EventImportance,
      eventNumber: ULong,
      evNotDetected: EnergyEvseTrait.EvNotDetected,
  ): EnergyEvse.EvNotDetectedEvent =
      EnergyEvse.EvNotDetectedEvent(eventId, timestamp, importance, eventNumber, evNotDetected)
}
