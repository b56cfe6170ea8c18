/*
 * Builds TurbineOperationEvent objects from the event name, timestamp, importance, index and
 * TurbineOperation value by calling the event constructor in invoke.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

internal class TurbineOperationEventFactory :
  (String,
    Long,
    EventImportance,
    ULong,
    PumpConfigurationAndControlTrait.TurbineOperation,
  ) -> PumpConfigurationAndControl.TurbineOperationEvent {
  override operator fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    index: ULong,
    value: PumpConfigurationAndControlTrait.TurbineOperation,
  ): PumpConfigurationAndControl.TurbineOperationEvent =
    PumpConfigurationAndControl.TurbineOperationEvent(name, timestamp, importance, index, value)

  /**
   * Holding no state, the factory needs only this one shared instance, created when the companion
   * object is initialized.
   */
  public companion object {
    public val instance: TurbineOperationEventFactory = TurbineOperationEventFactory()
  }
}
