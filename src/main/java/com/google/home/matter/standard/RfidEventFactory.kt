/*
 * Function object that combines an EnergyEvse RFID payload with its event id, timestamp,
 * importance and number into the RFID event.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object RfidEventFactory :
    (String, Long, EventImportance, ULong, EnergyEvseTrait.Rfid) -> EnergyEvse.RfidEvent {
  override operator fun invoke(
      eventId: String,
      timestamp: Long,
      importance: EventImportance,
      eventNumber: ULong,
      rfid: EnergyEvseTrait.Rfid,
  ): EnergyEvse.RfidEvent = EnergyEvse.RfidEvent(eventId, timestamp, importance, eventNumber, rfid)
}
