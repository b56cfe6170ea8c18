package com.google.home.google

import com.google.home.EventImportance
import kotlin.Function5

/**
 * Internal factory for creating HistoryItem events.
 *
 * @see [CameraHistory]
 */
internal object HistoryItemEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    CameraHistoryTrait.HistoryItem,
    CameraHistory.HistoryItemEvent,
  > {

  /** Creates a [CameraHistory.HistoryItemEvent] with the given parameters. */
  override fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    systemTimestamp: ULong,
    data: CameraHistoryTrait.HistoryItem,
  ): CameraHistory.HistoryItemEvent {
    // Forwards the arguments in the order received; the factory does no checking, so constructor
    // rules alone apply.
    return CameraHistory.HistoryItemEvent(id, timestamp, importance, systemTimestamp, data)
  }
}
