/*
 * Creates MotorTemperatureHighEvent values from the event name, timestamp, importance, index and
 * MotorTemperatureHigh payload. Only the companion's instance is needed, since the factory keeps
 * no state between calls.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

internal class MotorTemperatureHighEventFactory :
  (String,
    Long,
    EventImportance,
    ULong,
    PumpConfigurationAndControlTrait.MotorTemperatureHigh,
  ) -> PumpConfigurationAndControl.MotorTemperatureHighEvent {
  /**
   * A pass-through: the result depends solely on these five arguments.
   */
  override operator fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    index: ULong,
    value: PumpConfigurationAndControlTrait.MotorTemperatureHigh,
  ): PumpConfigurationAndControl.MotorTemperatureHighEvent =
    PumpConfigurationAndControl.MotorTemperatureHighEvent(name, timestamp, importance, index, value)

  public companion object {
    public val instance: MotorTemperatureHighEventFactory = MotorTemperatureHighEventFactory()
  }
}
