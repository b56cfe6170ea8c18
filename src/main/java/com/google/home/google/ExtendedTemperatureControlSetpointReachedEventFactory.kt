/*
 * Exposes the TemperatureSetpointReachedEvent constructor as a function value. It passes its
 * arguments straight through in order: a String, a Long, an EventImportance, a ULong and the
 * TemperatureSetpointReached payload.
 */
package com.google.home.google

import com.google.home.EventImportance
import com.google.home.google.ExtendedTemperatureControl.TemperatureSetpointReachedEvent

private object ExtendedTemperatureControlSetpointReachedEventFactory {
  val ExtendedTemperatureControlSetpointReachedEventFactory: (
      String,
      Long,
      EventImportance,
      ULong,
      ExtendedTemperatureControlTrait.TemperatureSetpointReached,
  ) -> TemperatureSetpointReachedEvent = ::TemperatureSetpointReachedEvent
}
