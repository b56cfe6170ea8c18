/*
 * A singleton function object that creates a Messages.MessageCompleteEvent, passing event id,
 * millisecond timestamp, importance, event number and MessageComplete payload through unchanged.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object MessageCompleteEventFactory :
  (String, Long, EventImportance, ULong, MessagesTrait.MessageComplete) -> Messages
    .MessageCompleteEvent {

  override fun invoke(
    eventId: String,
    timestampMillis: Long,
    importance: EventImportance,
    eventNumber: ULong,
    eventData: MessagesTrait.MessageComplete,
  ): Messages.MessageCompleteEvent =
    Messages.MessageCompleteEvent(
      eventId,
      timestampMillis,
      importance,
      eventNumber,
      eventData,
    )
}
