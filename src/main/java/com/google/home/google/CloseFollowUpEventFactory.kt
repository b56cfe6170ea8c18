/*
 * Builds OpenClose.CloseFollowUpEvent values from an event id, epoch-millisecond timestamp,
 * importance, number and CloseFollowUp payload, all passed straight through by a stateless
 * singleton typed as a five-argument function.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object CloseFollowUpEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    OpenCloseTrait.CloseFollowUp,
    OpenClose.CloseFollowUpEvent,
  > {
  override operator fun invoke(
    id: String,
    timestampEpochMillis: Long,
    importance: EventImportance,
    number: ULong,
    data: OpenCloseTrait.CloseFollowUp,
  ): OpenClose.CloseFollowUpEvent =
    OpenClose.CloseFollowUpEvent(id, timestampEpochMillis, importance, number, data)
}
