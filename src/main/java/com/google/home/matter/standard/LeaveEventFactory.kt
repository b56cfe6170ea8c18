/*
 * Builds a BasicInformation.LeaveEvent from a Leave payload and its event id, device id,
 * importance and event number. It is exposed as a Function5 singleton.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong
import kotlin.jvm.functions.Function5

/**
 * Internal factory object responsible for creating [BasicInformation.LeaveEvent] instances.
 */
internal object LeaveEventFactory :
  Function5<String, Long, EventImportance, ULong, BasicInformationTrait.Leave, BasicInformation.LeaveEvent> {
  /**
   * Forwards the five arguments to the constructor unchanged and in declared order, with no
   * checks.
   */
  override operator fun invoke(
    id: String,
    deviceId: Long,
    priority: EventImportance,
    eventNumber: ULong,
    data: BasicInformationTrait.Leave,
  ) = BasicInformation.LeaveEvent(id, deviceId, priority, eventNumber, data)
}
