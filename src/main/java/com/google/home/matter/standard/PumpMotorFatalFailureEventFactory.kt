/*
 * Constructs PumpMotorFatalFailureEvent instances from a name, a Long timestamp, an importance, a
 * ULong index and the PumpMotorFatalFailure value. The class doubles as a five-argument function,
 * and its companion keeps one shared instance.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

internal class PumpMotorFatalFailureEventFactory :
  (String,
    Long,
    EventImportance,
    ULong,
    PumpConfigurationAndControlTrait.PumpMotorFatalFailure,
  ) -> PumpConfigurationAndControl.PumpMotorFatalFailureEvent {
  /**
   * Arguments pass through unchanged.
   */
  override operator fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    index: ULong,
    value: PumpConfigurationAndControlTrait.PumpMotorFatalFailure,
  ): PumpConfigurationAndControl.PumpMotorFatalFailureEvent =
    PumpConfigurationAndControl.PumpMotorFatalFailureEvent(name, timestamp, importance, index, value)

  public companion object {
    public val instance: PumpMotorFatalFailureEventFactory = PumpMotorFatalFailureEventFactory()
  }
}
