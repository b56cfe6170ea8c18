/*
 * Wraps the Thermostat.SetpointChangeEvent constructor in a Function5 object, so the event can be
 * built through a function value.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Constructor reference for [Thermostat.SetpointChangeEvent]. */
internal object SetpointChangeEventConstructor :
    Function5<String, Long, EventImportance, ULong, ThermostatTrait.SetpointChange, Thermostat.SetpointChangeEvent> {
  override fun invoke(
      p1: String,
      p2: Long,
      p3: EventImportance,
      p4: ULong,
      p5: ThermostatTrait.SetpointChange
  ): Thermostat.SetpointChangeEvent {
    // Arguments are forwarded as given, in order.
    return Thermostat.SetpointChangeEvent(p1, p2, p3, p4, p5)
  }
}
