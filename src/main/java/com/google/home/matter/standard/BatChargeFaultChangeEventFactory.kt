/*
 * Exposes one shared lambda that packs a BatChargeFaultChange payload, together with its id,
 * index, importance and occurrence time, into a PowerSource.BatChargeFaultChangeEvent.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Internal factory for [PowerSource.BatChargeFaultChangeEvent]. */
internal object BatChargeFaultChangeEventFactory {
  /**
   * Each argument goes straight through to the constructor in the same order, with no checks or
   * conversion.
   */
  val instance:
    (
      eventId: String,
      eventIndex: Long,
      importance: EventImportance,
      occurrenceTime: ULong,
      event: PowerSourceTrait.BatChargeFaultChange,
    ) -> PowerSource.BatChargeFaultChangeEvent =
    { eventId, eventIndex, importance, occurrenceTime, event ->
      PowerSource.BatChargeFaultChangeEvent(
        eventId,
        eventIndex,
        importance,
        occurrenceTime,
        event,
      )
    }
}
