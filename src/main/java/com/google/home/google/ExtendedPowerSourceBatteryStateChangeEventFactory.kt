/*
 * Exposes the BatteryStateChangeEvent constructor as a function value. It passes a String, a Long,
 * an EventImportance, a ULong and the BatteryStateChange payload straight through in order.
 */
package com.google.home.google

import com.google.home.EventImportance
import com.google.home.google.ExtendedPowerSource.BatteryStateChangeEvent

private object ExtendedPowerSourceBatteryStateChangeEventFactory {
  val ExtendedPowerSourceBatteryStateChangeEventFactory: (
      String,
      Long,
      EventImportance,
      ULong,
      ExtendedPowerSourceTrait.BatteryStateChange,
  ) -> BatteryStateChangeEvent = ::BatteryStateChangeEvent
}
