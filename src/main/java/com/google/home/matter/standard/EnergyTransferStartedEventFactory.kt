/*
 * Function object that wraps an energy-transfer-started payload, together with its event id,
 * timestamp, importance and event number, into an EnergyEvse event. The five arguments reach the
 * constructor in their declared order.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object EnergyTransferStartedEventFactory :
    (String, Long, EventImportance, ULong, EnergyEvseTrait.EnergyTransferStarted) ->
        EnergyEvse.EnergyTransferStartedEvent {
  override operator fun invoke(
      eventId: String,
      timestamp: Long,
      importance: EventImportance,
      eventNumber: ULong,
      energyTransferStarted: EnergyEvseTrait.EnergyTransferStarted,
  ): EnergyEvse.EnergyTransferStartedEvent =
      EnergyEvse.EnergyTransferStartedEvent(
          eventId, timestamp, importance, eventNumber, energyTransferStarted)
}
