/*
 * Maps a PumpBlocked payload and its four event fields to a PumpBlockedEvent via invoke, so the
 * factory can be passed where a matching function is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

internal class PumpBlockedEventFactory :
  (String,
    Long,
    EventImportance,
    ULong,
    PumpConfigurationAndControlTrait.PumpBlocked,
  ) -> PumpConfigurationAndControl.PumpBlockedEvent {
  /**
   * No conversion takes place; index stays a ULong and timestamp a Long.
   */
  override operator fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    index: ULong,
    value: PumpConfigurationAndControlTrait.PumpBlocked,
  ): PumpConfigurationAndControl.PumpBlockedEvent =
    PumpConfigurationAndControl.PumpBlockedEvent(name, timestamp, importance, index, value)

  public companion object {
    public val instance: PumpBlockedEventFactory = PumpBlockedEventFactory()
  }
}
