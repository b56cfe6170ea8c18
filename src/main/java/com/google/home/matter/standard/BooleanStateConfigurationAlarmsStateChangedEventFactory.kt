/*
 * Turns an AlarmsStateChanged payload and its event id, device id, importance and event number
 * into an AlarmsStateChangedEvent. It is a Function5 singleton, so it can be passed around as a
 * plain function value.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong
import kotlin.jvm.functions.Function5

/**
 * Internal factory object responsible for creating
 * [BooleanStateConfiguration.AlarmsStateChangedEvent] instances.
 */
internal object BooleanStateConfigurationAlarmsStateChangedEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    BooleanStateConfigurationTrait.AlarmsStateChanged,
    BooleanStateConfiguration.AlarmsStateChangedEvent,
  > {
  /**
   * Passes all five arguments to the event constructor unchanged and in order, with no checks.
   */
  override operator fun invoke(
    id: String,
    deviceId: Long,
    priority: EventImportance,
    eventNumber: ULong,
    data: BooleanStateConfigurationTrait.AlarmsStateChanged,
  ) = BooleanStateConfiguration.AlarmsStateChangedEvent(id, deviceId, priority, eventNumber, data)
}
