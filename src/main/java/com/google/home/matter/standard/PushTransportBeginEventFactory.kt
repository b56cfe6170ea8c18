/*
 * Adapts the PushTransportBeginEvent constructor into a five-argument function. The id,
 * microsecond epoch timestamp, importance, event number and begin payload are passed through in
 * that order, unchanged.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object PushTransportBeginEventFactory :
  (String, Long, EventImportance, ULong, PushAvStreamTransportTrait.PushTransportBegin) ->
    PushAvStreamTransport.PushTransportBeginEvent {
  override fun invoke(
    id: String,
    timestampEpochMicroSeconds: Long,
    importance: EventImportance,
    eventNumber: ULong,
    value: PushAvStreamTransportTrait.PushTransportBegin,
  ) =
    PushAvStreamTransport.PushTransportBeginEvent(
      id,
      timestampEpochMicroSeconds,
      importance,
      eventNumber,
      value,
    )
}
