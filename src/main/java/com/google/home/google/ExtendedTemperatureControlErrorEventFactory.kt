/*
 * Exposes the TemperatureControlErrorEvent constructor as a function value. It passes a String, a
 * Long, an EventImportance, a ULong and the TemperatureControlError payload straight through in
 * order.
 */
package com.google.home.google

import com.google.home.EventImportance
import com.google.home.google.ExtendedTemperatureControl.TemperatureControlErrorEvent

private object ExtendedTemperatureControlErrorEventFactory {
  val ExtendedTemperatureControlErrorEventFactory: (
      String,
      Long,
      EventImportance,
      ULong,
      ExtendedTemperatureControlTrait.TemperatureControlError,
  ) -> TemperatureControlErrorEvent = ::TemperatureControlErrorEvent
}
