/*
 * Produces a SmokeCoAlarm.HardwareFaultEvent from five arguments; the object is a function value,
 * so it can be passed wherever such a builder is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object HardwareFaultEventFactory :
  (String, Long, EventImportance, ULong, SmokeCoAlarmTrait.HardwareFault) -> SmokeCoAlarm.HardwareFaultEvent {
  override fun invoke(
    p1: String,
    p2: Long,
    p3: EventImportance,
    p4: ULong,
    p5: SmokeCoAlarmTrait.HardwareFault,
  ): SmokeCoAlarm.HardwareFaultEvent {
    return SmokeCoAlarm.HardwareFaultEvent(p1, p2, p3, p4, p5)
  }
}
