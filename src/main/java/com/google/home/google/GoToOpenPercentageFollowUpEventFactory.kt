/*
 * Turns an id, epoch-millisecond timestamp, importance, number and GoToOpenPercentageFollowUp
 * payload into an OpenClose.GoToOpenPercentageFollowUpEvent, as a stateless singleton typed as a
 * five-argument function.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object GoToOpenPercentageFollowUpEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    OpenCloseTrait.GoToOpenPercentageFollowUp,
    OpenClose.GoToOpenPercentageFollowUpEvent,
  > {
  /**
   * Arguments reach the event constructor unchanged and in the same order, with no checks made
   * here.
   */
  override operator fun invoke(
    id: String,
    timestampEpochMillis: Long,
    importance: EventImportance,
    number: ULong,
    data: OpenCloseTrait.GoToOpenPercentageFollowUp,
  ): OpenClose.GoToOpenPercentageFollowUpEvent =
    OpenClose.GoToOpenPercentageFollowUpEvent(id, timestampEpochMillis, importance, number, data)
}
