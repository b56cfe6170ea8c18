/*
 * Wraps the Switch.MultiPressOngoingEvent constructor as a five-argument function, forwarding
 * every argument unchanged and in order.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal class MultiPressOngoingEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    SwitchTrait.MultiPressOngoing,
    Switch.MultiPressOngoingEvent
  > {
  override fun invoke(
    p1: String,
    p2: Long,
    p3: EventImportance,
    p4: ULong,
    p5: SwitchTrait.MultiPressOngoing,
  ) = Switch.MultiPressOngoingEvent(p1, p2, p3, p4, p5)

  companion object {
    // The class has no state, so this single shared object can be reused by every caller.
    val instance = MultiPressOngoingEventFactory()
  }
}
