/*
 * Builds a BasicInformation.ReachableChangedEvent from a ReachableChanged payload and its event
 * id, device id, importance and event number. It uses a Function5 singleton, so it works as a
 * function value.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong
import kotlin.jvm.functions.Function5

/**
 * Internal factory object responsible for creating [BasicInformation.ReachableChangedEvent]
 * instances.
 */
internal object ReachableChangedEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    BasicInformationTrait.ReachableChanged,
    BasicInformation.ReachableChangedEvent,
  > {
  /**
   * Calling the object, as in ReachableChangedEventFactory(id, deviceId, priority, n, data),
   * forwards everything unchanged to the constructor.
   */
  override operator fun invoke(
    id: String,
    deviceId: Long,
    priority: EventImportance,
    eventNumber: ULong,
    data: BasicInformationTrait.ReachableChanged,
  ) = BasicInformation.ReachableChangedEvent(id, deviceId, priority, eventNumber, data)
}
