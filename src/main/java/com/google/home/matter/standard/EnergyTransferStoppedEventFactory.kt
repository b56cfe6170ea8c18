/*
 * Function object that turns an energy-transfer-stopped payload, plus the event id, timestamp,
 * importance and event number, into the matching EnergyEvse event. Each argument is passed on
 * unchanged and in the order received.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object EnergyTransferStoppedEventFactory :
    (String, Long, EventImportance, ULong, EnergyEvseTrait.EnergyTransferStopped) ->
        EnergyEvse.EnergyTransferStoppedEvent {
  override operator fun invoke(
      eventId: String,
      timestamp: Long,
      importance: EventImportance,
      eventNumber: ULong,
      energyTransferStopped: EnergyEvseTrait.EnergyTransferStopped,
  ): EnergyEvse.EnergyTransferStoppedEvent =
      EnergyEvse.EnergyTransferStoppedEvent(
          eventId,
          timestamp,
          importance,
          eventNumber,
          energyTransferStopped,
      )
}
