/*
 * Turns SensorFailure event data into a SensorFailureEvent. Because the class implements the
 * matching function type, its instance can be stored or passed like any lambda of that shape.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

internal class SensorFailureEventFactory :
  (String,
    Long,
    EventImportance,
    ULong,
    PumpConfigurationAndControlTrait.SensorFailure,
  ) -> PumpConfigurationAndControl.SensorFailureEvent {
  /**
   * Every field keeps its position in the constructor call.
   */
  override operator fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    index: ULong,
    value: PumpConfigurationAndControlTrait.SensorFailure,
  ): PumpConfigurationAndControl.SensorFailureEvent =
    PumpConfigurationAndControl.SensorFailureEvent(name, timestamp, importance, index, value)

  public companion object {
    public val instance: SensorFailureEventFactory = SensorFailureEventFactory()
  }
}
