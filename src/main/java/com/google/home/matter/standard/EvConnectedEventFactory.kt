/*
 * Function object that packages an EV-connected payload with its event id, timestamp, importance
 * and event number as an EnergyEvse event, keeping argument order.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object EvConnectedEventFactory :
    (String, Long, EventImportance, ULong, EnergyEvseTrait.EvConnected) ->
        EnergyEvse.EvConnectedEvent {
  override operator fun invoke(
      eventId: String,
      timestamp: Long,
      importance: EventImportance,
      eventNumber: ULong,
      evConnected: EnergyEvseTrait.EvConnected,
  ): EnergyEvse.EvConnectedEvent =
      EnergyEvse.EvConnectedEvent(eventId, timestamp, importance, eventNumber, evConnected)
}
