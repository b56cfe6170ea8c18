/*
 * Exposes the Thermostat.ActiveScheduleChangeEvent constructor as a singleton Function5, so
 * callers that take a five-argument function can produce this event type.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Constructor reference for [Thermostat.ActiveScheduleChangeEvent]. */
internal object ActiveScheduleChangeEventConstructor :
    Function5<String, Long, EventImportance, ULong, ThermostatTrait.ActiveScheduleChange, Thermostat.ActiveScheduleChangeEvent> {
  override fun invoke(
      p1: String,
      p2: Long,
      p3: EventImportance,
      p4: ULong,
      p5: ThermostatTrait.ActiveScheduleChange
  ): Thermostat.ActiveScheduleChangeEvent {
    // Each argument is forwarded in the same position, and nothing is validated or converted.
    return Thermostat.ActiveScheduleChangeEvent(p1, p2, p3, p4, p5)
  }
}
