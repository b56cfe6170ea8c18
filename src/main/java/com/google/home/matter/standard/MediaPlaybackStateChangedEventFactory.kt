/*
 * Adapts the MediaPlayback.StateChangedEvent constructor to a five-argument function type. The
 * operator modifier on invoke lets callers use the object like a function.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Creates MediaPlayback.StateChangedEvent instances. */
internal object MediaPlaybackStateChangedEventFactory :
  (
    String,
    Long,
    EventImportance,
    ULong,
    MediaPlaybackTrait.StateChanged,
  ) -> MediaPlayback.StateChangedEvent {
  /**
   * Arguments map positionally onto the constructor: eventId, timestamp, importance, number, then
   * the StateChanged payload.
   */
  override operator fun invoke(
    eventId: String,
    timestamp: Long,
    eventImportance: EventImportance,
    number: ULong,
    changed: MediaPlaybackTrait.StateChanged,
  ): MediaPlayback.StateChangedEvent =
    MediaPlayback.StateChangedEvent(eventId, timestamp, eventImportance, number, changed)
}
