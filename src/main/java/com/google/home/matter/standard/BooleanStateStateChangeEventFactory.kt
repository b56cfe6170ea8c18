/*
 * Builds a BooleanState.StateChangeEvent from a StateChange payload and its event metadata. It
 * does so through a singleton that implements Function5, so it can serve as a function value.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong
import kotlin.jvm.functions.Function5

/**
 * Internal factory object responsible for creating [BooleanState.StateChangeEvent] instances.
 */
internal object BooleanStateStateChangeEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    BooleanStateTrait.StateChange,
    BooleanState.StateChangeEvent,
  > {
  /**
   * Arguments are forwarded as given and in the same order, with no validation here.
   */
  override operator fun invoke(
    id: String,
    deviceId: Long,
    priority: EventImportance,
    eventNumber: ULong,
    data: BooleanStateTrait.StateChange,
  ) = BooleanState.StateChangeEvent(id, deviceId, priority, eventNumber, data)
}
