/*
 * Creates a SmokeCoAlarm.LowBatteryEvent from five values, handing them to the constructor in the
 * order received without any validation or conversion.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object LowBatteryEventFactory :
  (String, Long, EventImportance, ULong, SmokeCoAlarmTrait.LowBattery) -> SmokeCoAlarm.LowBatteryEvent {
  override fun invoke(
    p1: String,
    p2: Long,
    p3: EventImportance,
    p4: ULong,
    p5: SmokeCoAlarmTrait.LowBattery,
  ): SmokeCoAlarm.LowBatteryEvent {
    return SmokeCoAlarm.LowBatteryEvent(p1, p2, p3, p4, p5)
  }
}
