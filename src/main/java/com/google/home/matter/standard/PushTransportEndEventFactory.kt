/*
 * Adapts the PushTransportEndEvent constructor into a five-argument function. The id, microsecond
 * epoch timestamp, importance, event number and end payload are passed through in that order,
 * unchanged.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object PushTransportEndEventFactory :
  (String, Long, EventImportance, ULong, PushAvStreamTransportTrait.PushTransportEnd) ->
    PushAvStreamTransport.PushTransportEndEvent {
  override fun invoke(
    id: String,
    timestampEpochMicroSeconds: Long,
    importance: EventImportance,
    eventNumber: ULong,
    value: PushAvStreamTransportTrait.PushTransportEnd,
  ) =
    PushAvStreamTransport.PushTransportEndEvent(
      id,
      timestampEpochMicroSeconds,
      importance,
      eventNumber,
      value,
    )
}
