/*
 * A singleton function object that creates a Messages.MessagePresentedEvent, passing event id,
 * millisecond timestamp, importance, event number and MessagePresented payload through unchanged,
 * in order.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object MessagePresentedEventFactory :
  (String, Long, EventImportance, ULong, MessagesTrait.MessagePresented) -> Messages
    .MessagePresentedEvent {

  override fun invoke(
    eventId: String,
    timestampMillis: Long,
    importance: EventImportance,
    eventNumber: ULong,
    eventData: MessagesTrait.MessagePresented,
  ): Messages.MessagePresentedEvent =
    Messages.MessagePresentedEvent(
      eventId,
      timestampMillis,
      importance,
      eventNumber,
      eventData,
    )
}
