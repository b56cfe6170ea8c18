/*
 * Provides a shared lambda that wraps a VersionApplied payload, with its id, index, importance and
 * occurrence time, in an OtaSoftwareUpdateRequestor.VersionAppliedEvent.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Internal factory for [OtaSoftwareUpdateRequestor.VersionAppliedEvent]. */
internal object VersionAppliedEventFactory {
  /**
   * The arguments reach the constructor unchanged and in this order; nothing here validates them.
   */
  val instance:
    (
      eventId: String,
      eventIndex: Long,
      importance: EventImportance,
      occurrenceTime: ULong,
      event: OtaSoftwareUpdateRequestorTrait.VersionApplied,
    ) -> OtaSoftwareUpdateRequestor.VersionAppliedEvent =
    { eventId, eventIndex, importance, occurrenceTime, event ->
      OtaSoftwareUpdateRequestor.VersionAppliedEvent(
        eventId,
        eventIndex,
        importance,
        occurrenceTime,
        event,
      )
    }
}
