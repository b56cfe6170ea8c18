/*
 * Function object that turns the five event fields and a SwitchTrait.LongPress payload into a
 * Switch.LongPressEvent, passing each argument positionally with no checks or conversion.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object LongPressEventFactory :
  (String, Long, EventImportance, ULong, SwitchTrait.LongPress) -> Switch.LongPressEvent {

  override fun invoke(
    name: String,
    timeSinceBoot: Long,
    importance: EventImportance,
    eventNumber: ULong,
    state: SwitchTrait.LongPress,
  ): Switch.LongPressEvent =
    Switch.LongPressEvent(
      name,
      timeSinceBoot,
      importance,
      eventNumber,
      state,
    )
}
