/*
 * Builds a BasicInformation.ShutDownEvent from a ShutDown payload and its event metadata. It is
 * exposed as a Function5 singleton so it can be passed as a function value.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong
import kotlin.jvm.functions.Function5

/**
 * Internal factory object responsible for creating [BasicInformation.ShutDownEvent] instances.
 */
internal object ShutDownEventFactory :
  Function5<String, Long, EventImportance, ULong, BasicInformationTrait.ShutDown, BasicInformation.ShutDownEvent> {
  /**
   * Arguments reach the constructor unchanged and in the declared order, and nothing is checked
   * here.
   */
  override operator fun invoke(
    id: String,
    deviceId: Long,
    priority: EventImportance,
    eventNumber: ULong,
    data: BasicInformationTrait.ShutDown,
  ) = BasicInformation.ShutDownEvent(id, deviceId, priority, eventNumber, data)
}
