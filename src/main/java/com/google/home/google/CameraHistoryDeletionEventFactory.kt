/*
 * Wraps the CameraHistoryDeletionEvent constructor as a Function5 value, so generic event-building
 * code can create deletion events; invoke passes all five arguments through unchanged.
 */
package com.google.home.google

import com.google.home.EventImportance
import kotlin.Function5

/**
 * Internal factory for creating CameraHistoryDeletion events.
 *
 * @see [CameraHistory]
 */
internal object CameraHistoryDeletionEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    CameraHistoryTrait.CameraHistoryDeletion,
    CameraHistory.CameraHistoryDeletionEvent,
  > {

  /** Creates a [CameraHistory.CameraHistoryDeletionEvent] with the given parameters. */
  override fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    systemTimestamp: ULong,
    data: CameraHistoryTrait.CameraHistoryDeletion,
  ): CameraHistory.CameraHistoryDeletionEvent {
    // Arguments are passed by position, so their order must keep matching the event constructor's
    // parameter order.
    return CameraHistory.CameraHistoryDeletionEvent(
      id,
      timestamp,
      importance,
      systemTimestamp,
      data,
    )
  }
}
