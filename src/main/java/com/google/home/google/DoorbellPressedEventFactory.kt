/*
 * Builds a DoorbellPress.DoorbellPressedEvent from an event id, timestamp, importance, event
 * number and doorbell-pressed payload; the singleton is itself a function value forwarding each
 * argument unchanged and in order.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object DoorbellPressedEventFactory :
  (String, Long, EventImportance, ULong, DoorbellPressTrait.DoorbellPressed) -> DoorbellPress.DoorbellPressedEvent {
  override operator fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    pressed: DoorbellPressTrait.DoorbellPressed,
  ): DoorbellPress.DoorbellPressedEvent =
    DoorbellPress.DoorbellPressedEvent(
      id,
      timestamp,
      importance,
      eventNumber,
      pressed,
    )
}
