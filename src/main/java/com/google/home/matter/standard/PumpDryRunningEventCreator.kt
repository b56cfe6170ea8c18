/*
 * Turns the DryRunningEvent constructor into a Function5, so the event is built from the shared
 * id, number, importance and value arguments plus a DryRunning payload, in the same shape used by
 * the other event creators.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Lambda that creates instances of the DryRunning subclass of Event for PumpConfigurationAndControl. */
internal object PumpDryRunningEventCreator :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    /* running = */ PumpConfigurationAndControlTrait.DryRunning,
    PumpConfigurationAndControl.DryRunningEvent
  > {

  override fun invoke(
    id: String,
    number: Long,
    importance: EventImportance,
    value: ULong,
    running: PumpConfigurationAndControlTrait.DryRunning,
  ): PumpConfigurationAndControl.DryRunningEvent {
    // All five arguments pass straight through in the order the Function5 type declares.
    return PumpConfigurationAndControl.DryRunningEvent(id, number, importance, value, running)
  }
}
