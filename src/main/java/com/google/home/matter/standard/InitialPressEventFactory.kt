/*
 * Singleton function object that builds a Switch.InitialPressEvent, passing the event name, time
 * since boot, importance, event number and InitialPress payload through unchanged and in that
 * order.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object InitialPressEventFactory :
  (String, Long, EventImportance, ULong, SwitchTrait.InitialPress) ->
    Switch.InitialPressEvent {

  override fun invoke(
    name: String,
    timeSinceBoot: Long,
    importance: EventImportance,
    eventNumber: ULong,
    state: SwitchTrait.InitialPress,
  ): Switch.InitialPressEvent =
    Switch.InitialPressEvent(
      name,
      timeSinceBoot,
      importance,
      eventNumber,
      state,
    )
}
