/*
 * Builds OpenClose.OpenCloseErrorFollowUpEvent values from an event id, epoch-millisecond
 * timestamp, importance, number and OpenCloseErrorFollowUp payload, as a stateless singleton typed
 * as a five-argument function.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object OpenCloseErrorFollowUpEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    OpenCloseTrait.OpenCloseErrorFollowUp,
    OpenClose.OpenCloseErrorFollowUpEvent,
  > {
  /**
   * All five arguments go to the event constructor unchanged and in order.
   */
  override operator fun invoke(
    id: String,
    timestampEpochMillis: Long,
    importance: EventImportance,
    number: ULong,
    data: OpenCloseTrait.OpenCloseErrorFollowUp,
  ): OpenClose.OpenCloseErrorFollowUpEvent =
    OpenClose.OpenCloseErrorFollowUpEvent(id, timestampEpochMillis, importance, number, data)
}
