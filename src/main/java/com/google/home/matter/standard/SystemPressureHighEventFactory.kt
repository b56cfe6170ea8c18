/*
 * Converts SystemPressureHigh payloads, together with name, timestamp, importance and index, into
 * SystemPressureHighEvent objects. It implements the matching function type, so its companion
 * instance can be handed out as a lambda.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

internal class SystemPressureHighEventFactory :
  (String,
    Long,
    EventImportance,
    ULong,
    PumpConfigurationAndControlTrait.SystemPressureHigh,
  ) -> PumpConfigurationAndControl.SystemPressureHighEvent {
  /**
   * Each call builds a fresh event from exactly these arguments.
   */
  override operator fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    index: ULong,
    value: PumpConfigurationAndControlTrait.SystemPressureHigh,
  ): PumpConfigurationAndControl.SystemPressureHighEvent =
    PumpConfigurationAndControl.SystemPressureHighEvent(name, timestamp, importance, index, value)

  public companion object {
    public val instance: SystemPressureHighEventFactory = SystemPressureHighEventFactory()
  }
}
