/*
 * Builds an Actions.ActionFailedEvent from an event id, timestamp, importance, number and
 * ActionFailed payload, passing each argument straight to the constructor.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object ActionFailedEventFactory :
  (String, Long, EventImportance, ULong, ActionsTrait.ActionFailed) -> Actions.ActionFailedEvent {
  override fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    number: ULong,
    data: ActionsTrait.ActionFailed,
  ): Actions.ActionFailedEvent = Actions.ActionFailedEvent(id, timestamp, importance, number, data)
}
