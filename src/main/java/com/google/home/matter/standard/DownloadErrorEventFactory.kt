/*
 * Exposes one shared lambda that wraps a DownloadError payload, plus its id, index, importance and
 * occurrence time, in an OtaSoftwareUpdateRequestor.DownloadErrorEvent.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Internal factory for [OtaSoftwareUpdateRequestor.DownloadErrorEvent]. */
internal object DownloadErrorEventFactory {
  /**
   * Each argument passes to the constructor unchanged and in the same order; nothing is validated
   * here.
   */
  val instance: (
    eventId: String,
    eventIndex: Long,
    importance: EventImportance,
    occurrenceTime: ULong,
    event: OtaSoftwareUpdateRequestorTrait.DownloadError,
  ) -> OtaSoftwareUpdateRequestor.DownloadErrorEvent =
    { eventId, eventIndex, importance, occurrenceTime, event ->
      OtaSoftwareUpdateRequestor.DownloadErrorEvent(
        eventId,
        eventIndex,
        importance,
        occurrenceTime,
        event,
      )
    }
}
