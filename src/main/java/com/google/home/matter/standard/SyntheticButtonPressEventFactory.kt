/*
 * Exposes the Switch.SyntheticButtonPressEvent constructor as a five-argument function, forwarding
 * each argument as is, so the constructor can be passed around as a value.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal class SyntheticButtonPressEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    SwitchTrait.SyntheticButtonPress,
    Switch.SyntheticButtonPressEvent
  > {
  override fun invoke(
    p1: String,
    p2: Long,
    p3: EventImportance,
    p4: ULong,
    p5: SwitchTrait.SyntheticButtonPress,
  ) = Switch.SyntheticButtonPressEvent(p1, p2, p3, p4, p5)

  companion object {
    // Holds no state, so this one shared object is reused.
    val instance = SyntheticButtonPressEventFactory()
  }
}
