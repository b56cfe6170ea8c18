/*
 * Turns an id, epoch-millisecond timestamp, importance, number and OpenFollowUp payload into an
 * OpenClose.OpenFollowUpEvent, as a stateless singleton typed as a five-argument function.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object OpenFollowUpEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    OpenCloseTrait.OpenFollowUp,
    OpenClose.OpenFollowUpEvent,
  > {
  override operator fun invoke(
    id: String,
    timestampEpochMillis: Long,
    importance: EventImportance,
    number: ULong,
    data: OpenCloseTrait.OpenFollowUp,
  ): OpenClose.OpenFollowUpEvent =
    OpenClose.OpenFollowUpEvent(id, timestampEpochMillis, importance, number, data)
}
