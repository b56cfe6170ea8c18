/*
 * Creates SystemPressureLowEvent values from raw event fields; the class is a function object and
 * keeps a single companion instance since it stores nothing.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

internal class SystemPressureLowEventFactory :
  (String,
    Long,
    EventImportance,
    ULong,
    PumpConfigurationAndControlTrait.SystemPressureLow,
  ) -> PumpConfigurationAndControl.SystemPressureLowEvent {
  /**
   * Arguments are forwarded in the order received, with no validation.
   */
  override operator fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    index: ULong,
    value: PumpConfigurationAndControlTrait.SystemPressureLow,
  ): PumpConfigurationAndControl.SystemPressureLowEvent =
    PumpConfigurationAndControl.SystemPressureLowEvent(name, timestamp, importance, index, value)

  public companion object {
    public val instance: SystemPressureLowEventFactory = SystemPressureLowEventFactory()
  }
}
