/*
 * Turns a SensorFault payload and its event id, device id, importance and event number into a
 * BooleanStateConfiguration.SensorFaultEvent. As a Function5 singleton, it can be handed over as a
 * function value.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong
import kotlin.jvm.functions.Function5

/**
 * Internal factory object responsible for creating
 * [BooleanStateConfiguration.SensorFaultEvent] instances.
 */
internal object BooleanStateConfigurationSensorFaultEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    BooleanStateConfigurationTrait.SensorFault,
    BooleanStateConfiguration.SensorFaultEvent,
  > {
  /**
   * The operator modifier lets callers invoke the object directly, and every argument reaches the
   * constructor unchanged.
   */
  override operator fun invoke(
    id: String,
    deviceId: Long,
    priority: EventImportance,
    eventNumber: ULong,
    data: BooleanStateConfigurationTrait.SensorFault,
  ) = BooleanStateConfiguration.SensorFaultEvent(id, deviceId, priority, eventNumber, data)
}
