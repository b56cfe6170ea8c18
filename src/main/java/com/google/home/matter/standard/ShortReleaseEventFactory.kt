/*
 * Turns five values into a Switch.ShortReleaseEvent, handing them to its constructor unchanged and
 * in the order received.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal class ShortReleaseEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    SwitchTrait.ShortRelease,
    Switch.ShortReleaseEvent
  > {
  override fun invoke(
    p1: String,
    p2: Long,
    p3: EventImportance,
    p4: ULong,
    p5: SwitchTrait.ShortRelease,
  ) = Switch.ShortReleaseEvent(p1, p2, p3, p4, p5)

  companion object {
    // The class has no fields, so one shared object serves every call.
    val instance = ShortReleaseEventFactory()
  }
}
