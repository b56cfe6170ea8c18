/*
 * Produces SupplyVoltageHighEvent objects from five event fields through invoke, as a function
 * object with one shared companion instance.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

internal class SupplyVoltageHighEventFactory :
  (String,
    Long,
    EventImportance,
    ULong,
    PumpConfigurationAndControlTrait.SupplyVoltageHigh,
  ) -> PumpConfigurationAndControl.SupplyVoltageHighEvent {
  /**
   * All parameters are non-null types and go straight to the constructor with no checks or
   * changes.
   */
  override operator fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    index: ULong,
    value: PumpConfigurationAndControlTrait.SupplyVoltageHigh,
  ): PumpConfigurationAndControl.SupplyVoltageHighEvent =
    PumpConfigurationAndControl.SupplyVoltageHighEvent(name, timestamp, importance, index, value)

  public companion object {
    public val instance: SupplyVoltageHighEventFactory = SupplyVoltageHighEventFactory()
  }
}
