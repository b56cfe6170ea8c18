/*
 * Exposes the Switch.SyntheticEncoderDecreaseCompleteEvent constructor as a five-argument
 * function, forwarding each argument as is and in order, so the constructor can be passed around
 * as a value.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal class SyntheticEncoderDecreaseCompleteEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    SwitchTrait.SyntheticEncoderDecreaseComplete,
    Switch.SyntheticEncoderDecreaseCompleteEvent
  > {
  override fun invoke(
    p1: String,
    p2: Long,
    p3: EventImportance,
    p4: ULong,
    p5: SwitchTrait.SyntheticEncoderDecreaseComplete,
  ) = Switch.SyntheticEncoderDecreaseCompleteEvent(p1, p2, p3, p4, p5)

  companion object {
    // With no state in the class, this one shared object can be reused.
    val instance = SyntheticEncoderDecreaseCompleteEventFactory()
  }
}
