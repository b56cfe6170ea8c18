/*
 * Exposes the Switch.SyntheticLongPressReleaseEvent constructor as a five-argument function,
 * forwarding each argument as is and in order.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal class SyntheticLongPressReleaseEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    SwitchTrait.SyntheticLongPressRelease,
    Switch.SyntheticLongPressReleaseEvent
  > {
  override fun invoke(
    p1: String,
    p2: Long,
    p3: EventImportance,
    p4: ULong,
    p5: SwitchTrait.SyntheticLongPressRelease,
  ) = Switch.SyntheticLongPressReleaseEvent(p1, p2, p3, p4, p5)

  companion object {
    // Holds no state, so this one shared object can be reused by every caller.
    val instance = SyntheticLongPressReleaseEventFactory()
  }
}
