/*
 * Converts raw Leakage event data into a LeakageEvent through a single invoke call; the class
 * implements the five-argument function type so it can stand in for a lambda.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

internal class LeakageEventFactory :
  (String,
    Long,
    EventImportance,
    ULong,
    PumpConfigurationAndControlTrait.Leakage,
  ) -> PumpConfigurationAndControl.LeakageEvent {
  /**
   * Arguments reach the constructor in the order received.
   */
  override operator fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    index: ULong,
    value: PumpConfigurationAndControlTrait.Leakage,
  ): PumpConfigurationAndControl.LeakageEvent =
    PumpConfigurationAndControl.LeakageEvent(name, timestamp, importance, index, value)

  public companion object {
    public val instance: LeakageEventFactory = LeakageEventFactory()
  }
}
