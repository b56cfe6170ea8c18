/*
 * Function object pairing an EnergyEvse fault payload with its event id, timestamp, importance and
 * number to form the fault event.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object FaultEventFactory :
    (String, Long, EventImportance, ULong, EnergyEvseTrait.Fault) -> EnergyEvse.FaultEvent {
  override operator fun invoke(
      eventId: String,
      timestamp: Long,
      importance: EventImportance,
      eventNumber: ULong,
      fault: EnergyEvseTrait.Fault,
  ): EnergyEvse.FaultEvent = EnergyEvse.FaultEvent(eventId, timestamp, importance, eventNumber, fault)
}
