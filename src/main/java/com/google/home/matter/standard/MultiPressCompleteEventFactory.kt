/*
 * Builds Switch.MultiPressCompleteEvent values from a name, time since boot, importance, unsigned
 * event number and MultiPressComplete payload, with invoke passing each argument straight into the
 * constructor in its declared order.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object MultiPressCompleteEventFactory :
  (String, Long, EventImportance, ULong, SwitchTrait.MultiPressComplete) ->
    Switch.MultiPressCompleteEvent {

  override fun invoke(
    name: String,
    timeSinceBoot: Long,
    importance: EventImportance,
    eventNumber: ULong,
    state: SwitchTrait.MultiPressComplete,
  ): Switch.MultiPressCompleteEvent =
    Switch.MultiPressCompleteEvent(
      name,
      timeSinceBoot,
      importance,
      eventNumber,
      state,
    )
}
