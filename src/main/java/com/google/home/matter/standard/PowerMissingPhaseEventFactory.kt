/*
 * Builds PowerMissingPhaseEvent objects; as an implementation of a five-parameter function type,
 * the class lets callers treat event construction as a value. Each call returns a new event.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

internal class PowerMissingPhaseEventFactory :
  (String,
    Long,
    EventImportance,
    ULong,
    PumpConfigurationAndControlTrait.PowerMissingPhase,
  ) -> PumpConfigurationAndControl.PowerMissingPhaseEvent {
  override operator fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    index: ULong,
    value: PumpConfigurationAndControlTrait.PowerMissingPhase,
  ): PumpConfigurationAndControl.PowerMissingPhaseEvent =
    PumpConfigurationAndControl.PowerMissingPhaseEvent(name, timestamp, importance, index, value)

  /**
   * Stateless, so this one object can serve all callers.
   */
  public companion object {
    public val instance: PowerMissingPhaseEventFactory = PowerMissingPhaseEventFactory()
  }
}
