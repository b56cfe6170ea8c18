package com.google.home.google

import com.google.home.EventImportance
import kotlin.Function5

/**
 * Internal factory for creating ArmDisarmFollowUp events.
 *
 * @see [ArmDisarm]
 */
internal object ArmDisarmFollowUpEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    ArmDisarmTrait.ArmDisarmFollowUp,
    ArmDisarm.ArmDisarmFollowUpEvent,
  > {

  /** Creates a [ArmDisarm.ArmDisarmFollowUpEvent] with the given followUp parameter. */
  override fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    systemTimestamp: ULong,
    data: ArmDisarmTrait.ArmDisarmFollowUp,
  ): ArmDisarm.ArmDisarmFollowUpEvent {
    // Forwards all five values in the order received, with no checking here; any rules on them
    // belong to the event constructor.
    return ArmDisarm.ArmDisarmFollowUpEvent(id, timestamp, importance, systemTimestamp, data)
  }
}
