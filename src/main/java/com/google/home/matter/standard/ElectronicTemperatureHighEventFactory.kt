/*
 * Turns the five fields of an incoming electronic-temperature-high event into a
 * PumpConfigurationAndControl.ElectronicTemperatureHighEvent. The class is itself a function type,
 * so its shared instance can be passed wherever a matching five-argument lambda is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

internal class ElectronicTemperatureHighEventFactory :
  (String,
    Long,
    EventImportance,
    ULong,
    PumpConfigurationAndControlTrait.ElectronicTemperatureHigh,
  ) -> PumpConfigurationAndControl.ElectronicTemperatureHighEvent {
  /**
   * Forwards all arguments unchanged and in order to the constructor; nothing is validated here.
   */
  override operator fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    index: ULong,
    value: PumpConfigurationAndControlTrait.ElectronicTemperatureHigh,
  ): PumpConfigurationAndControl.ElectronicTemperatureHighEvent =
    PumpConfigurationAndControl.ElectronicTemperatureHighEvent(name, timestamp, importance, index, value)

  public companion object {
    public val instance: ElectronicTemperatureHighEventFactory = ElectronicTemperatureHighEventFactory()
  }
}
