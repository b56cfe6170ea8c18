/*
 * Wraps a GeneralFault payload plus its name, timestamp, importance and index into a
 * GeneralFaultEvent, acting as a callable function object.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

internal class GeneralFaultEventFactory :
  (String,
    Long,
    EventImportance,
    ULong,
    PumpConfigurationAndControlTrait.GeneralFault,
  ) -> PumpConfigurationAndControl.GeneralFaultEvent {
  override operator fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    index: ULong,
    value: PumpConfigurationAndControlTrait.GeneralFault,
  ): PumpConfigurationAndControl.GeneralFaultEvent =
    PumpConfigurationAndControl.GeneralFaultEvent(name, timestamp, importance, index, value)

  /**
   * The factory holds no fields, so one instance created with the companion can be shared by every
   * caller.
   */
  public companion object {
    public val instance: GeneralFaultEventFactory = GeneralFaultEventFactory()
  }
}
