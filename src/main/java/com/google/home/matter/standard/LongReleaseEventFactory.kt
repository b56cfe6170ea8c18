/*
 * Implements the five-argument function type, so it can be handed over wherever such a lambda is
 * expected; invoke wraps a LongRelease payload and its event fields into a
 * Switch.LongReleaseEvent.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object LongReleaseEventFactory :
  (String, Long, EventImportance, ULong, SwitchTrait.LongRelease) ->
    Switch.LongReleaseEvent {

  override fun invoke(
    name: String,
    timeSinceBoot: Long,
    importance: EventImportance,
    eventNumber: ULong,
    state: SwitchTrait.LongRelease,
  ): Switch.LongReleaseEvent =
    Switch.LongReleaseEvent(
      name,
      timeSinceBoot,
      importance,
      eventNumber,
      state,
    )
}
