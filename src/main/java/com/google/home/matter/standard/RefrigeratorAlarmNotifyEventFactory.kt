/*
 * Adapts the RefrigeratorAlarm NotifyEvent constructor into a five-argument function. All event
 * fields and the notify payload are forwarded in order.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object RefrigeratorAlarmNotifyEventFactory :
  (String, Long, EventImportance, ULong, RefrigeratorAlarmTrait.Notify) -> RefrigeratorAlarm.NotifyEvent {
  override fun invoke(
    id: String,
    timestampEpochMicroSeconds: Long,
    importance: EventImportance,
    eventNumber: ULong,
    value: RefrigeratorAlarmTrait.Notify,
  ) =
    RefrigeratorAlarm.NotifyEvent(
      id,
      timestampEpochMicroSeconds,
      importance,
      eventNumber,
      value,
    )
}
