package com.google.home.google

import com.google.home.EventImportance
import kotlin.Function5

/**
 * Internal factory for creating ArmDisarmArmState events.
 *
 * @see [ArmDisarm]
 */
internal object ArmDisarmArmStateEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    ArmDisarmTrait.ArmDisarmArmState,
    ArmDisarm.ArmDisarmArmStateEvent,
  > {

  /** Creates a [ArmDisarm.ArmDisarmArmStateEvent] with the given state parameter. */
  override fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    systemTimestamp: ULong,
    data: ArmDisarmTrait.ArmDisarmArmState,
  ): ArmDisarm.ArmDisarmArmStateEvent {
    // Arguments pass straight through in order; no check is made here on id, timestamps or
    // importance before the event is built.
    return ArmDisarm.ArmDisarmArmStateEvent(id, timestamp, importance, systemTimestamp, data)
  }
}
