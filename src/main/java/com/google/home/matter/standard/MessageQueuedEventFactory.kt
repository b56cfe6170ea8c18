/*
 * A singleton function object that creates a Messages.MessageQueuedEvent, passing event id,
 * millisecond timestamp, importance, event number and MessageQueued payload through unchanged.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object MessageQueuedEventFactory :
  (String, Long, EventImportance, ULong, MessagesTrait.MessageQueued) -> Messages
    .MessageQueuedEvent {

  override fun invoke(
    eventId: String,
    timestampMillis: Long,
    importance: EventImportance,
    eventNumber: ULong,
    eventData: MessagesTrait.MessageQueued,
  ): Messages.MessageQueuedEvent =
    Messages.MessageQueuedEvent(
      eventId,
      timestampMillis,
      importance,
      eventNumber,
      eventData,
    )
}
