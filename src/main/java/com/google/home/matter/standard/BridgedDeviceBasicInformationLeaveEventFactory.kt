/*
 * Builds a BridgedDeviceBasicInformation.LeaveEvent by passing the event id, timestamp,
 * importance, unsigned event number and Leave payload through unchanged and in the same order.
 * Being private, it is visible only inside this file.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Factory function that creates an [BridgedDeviceBasicInformation.LeaveEvent]. */
private object BridgedDeviceBasicInformationLeaveEventFactory :
  (String, Long, EventImportance, ULong, BridgedDeviceBasicInformationTrait.Leave) ->
    BridgedDeviceBasicInformation.LeaveEvent {
  override fun invoke(
    eventId: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    leave: BridgedDeviceBasicInformationTrait.Leave,
  ) =
    BridgedDeviceBasicInformation.LeaveEvent(
      eventId,
      timestamp,
      importance,
      eventNumber,
      leave,
    )
}
