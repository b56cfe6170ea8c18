/*
 * Wraps the ElectronicFatalFailureEvent constructor as a Function5. The shared id, number,
 * importance and value arguments are combined with an ElectronicFatalFailure payload, so generic
 * event-creation code can build this event without knowing its concrete class.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Lambda that creates instances of the ElectronicFatalFailure subclass of Event for PumpConfigurationAndControl. */
internal object PumpElectronicFatalFailureEventCreator :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    /* failure = */ PumpConfigurationAndControlTrait.ElectronicFatalFailure,
    PumpConfigurationAndControl.ElectronicFatalFailureEvent
  > {

  override fun invoke(
    id: String,
    number: Long,
    importance: EventImportance,
    value: ULong,
    failure: PumpConfigurationAndControlTrait.ElectronicFatalFailure,
  ): PumpConfigurationAndControl.ElectronicFatalFailureEvent {
    // No argument is changed or checked; each goes to the constructor in Function5 order.
    return PumpConfigurationAndControl.ElectronicFatalFailureEvent(id, number, importance, value, failure)
  }
}
