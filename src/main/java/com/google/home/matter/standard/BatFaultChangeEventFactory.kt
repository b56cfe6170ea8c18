/*
 * Provides a shared lambda that wraps a BatFaultChange payload and its event details in a
 * PowerSource.BatFaultChangeEvent.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Internal factory for [PowerSource.BatFaultChangeEvent]. */
internal object BatFaultChangeEventFactory {
  /**
   * The arguments reach the constructor unchanged and in declared order.
   */
  val instance:
    (
      eventId: String,
      eventIndex: Long,
      importance: EventImportance,
      occurrenceTime: ULong,
      event: PowerSourceTrait.BatFaultChange,
    ) -> PowerSource.BatFaultChangeEvent =
    { eventId, eventIndex, importance, occurrenceTime, event ->
      PowerSource.BatFaultChangeEvent(eventId, eventIndex, importance, occurrenceTime, event)
    }
}
