/*
 * Produces SupplyVoltageLowEvent objects by implementing a five-argument function type whose
 * invoke simply calls the event constructor.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

internal class SupplyVoltageLowEventFactory :
  (String,
    Long,
    EventImportance,
    ULong,
    PumpConfigurationAndControlTrait.SupplyVoltageLow,
  ) -> PumpConfigurationAndControl.SupplyVoltageLowEvent {
  override operator fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    index: ULong,
    value: PumpConfigurationAndControlTrait.SupplyVoltageLow,
  ): PumpConfigurationAndControl.SupplyVoltageLowEvent =
    PumpConfigurationAndControl.SupplyVoltageLowEvent(name, timestamp, importance, index, value)

  /**
   * The factory has no fields, so this single companion instance is enough for every caller.
   */
  public companion object {
    public val instance: SupplyVoltageLowEventFactory = SupplyVoltageLowEventFactory()
  }
}
