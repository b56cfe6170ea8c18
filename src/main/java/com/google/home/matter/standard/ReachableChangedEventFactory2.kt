/*
 * Wraps a ReachableChanged payload, together with its event id, timestamp, importance and unsigned
 * event number, into a BridgedDeviceBasicInformation.ReachableChangedEvent in the same argument
 * order. Being private, only code in this file can call it.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/**
 * Factory function that creates an [BridgedDeviceBasicInformation.ReachableChangedEvent].
 */
private object ReachableChangedEventFactory2 :
  (String, Long, EventImportance, ULong, BridgedDeviceBasicInformationTrait.ReachableChanged) ->
    BridgedDeviceBasicInformation.ReachableChangedEvent {
  override fun invoke(
    eventId: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    reachableChanged: BridgedDeviceBasicInformationTrait.ReachableChanged,
  ) =
    BridgedDeviceBasicInformation.ReachableChangedEvent(
      eventId,
      timestamp,
      importance,
      eventNumber,
      reachableChanged,
    )
}
