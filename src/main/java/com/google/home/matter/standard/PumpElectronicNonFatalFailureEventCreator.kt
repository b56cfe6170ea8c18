/*
 * Adapts the ElectronicNonFatalFailureEvent constructor to a Function5. It takes the same id,
 * number, importance and value arguments as the other pump event creators, plus an
 * ElectronicNonFatalFailure payload, so a generic caller can create this event through one common
 * function type.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Lambda that creates instances of the ElectronicNonFatalFailure subclass of Event for PumpConfigurationAndControl. */
internal object PumpElectronicNonFatalFailureEventCreator :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    /* failure = */ PumpConfigurationAndControlTrait.ElectronicNonFatalFailure,
    PumpConfigurationAndControl.ElectronicNonFatalFailureEvent
  > {

  override fun invoke(
    id: String,
    number: Long,
    importance: EventImportance,
    value: ULong,
    failure: PumpConfigurationAndControlTrait.ElectronicNonFatalFailure,
  ): PumpConfigurationAndControl.ElectronicNonFatalFailureEvent {
    // Forwards every argument unchanged, in the order declared by the Function5 type parameters.
    return PumpConfigurationAndControl.ElectronicNonFatalFailureEvent(id, number, importance, value, failure)
  }
}
