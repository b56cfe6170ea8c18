/*
 * Function object that wraps an event's id, number, importance, timestamp and
 * CommissioningRequestResult payload into a CommissionerControl.CommissioningRequestResultEvent.
 * It forwards the arguments by position, so callers must supply them in exactly this order.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object CommissioningRequestResultEventFactory :
  (
    String,
    Long,
    EventImportance,
    ULong,
    CommissionerControlTrait.CommissioningRequestResult,
  ) -> CommissionerControl.CommissioningRequestResultEvent {
  override fun invoke(
    eventId: String,
    eventNumber: Long,
    importance: EventImportance,
    timestamp: ULong,
    payload: CommissionerControlTrait.CommissioningRequestResult,
  ) =
    CommissionerControl.CommissioningRequestResultEvent(
      eventId,
      eventNumber,
      importance,
      timestamp,
      payload,
    )
}
