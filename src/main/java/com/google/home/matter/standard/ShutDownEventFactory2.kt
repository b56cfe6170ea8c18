/*
 * Builds a BridgedDeviceBasicInformation.ShutDownEvent by passing the event id, timestamp,
 * importance, unsigned event number and ShutDown payload through unchanged. Being private, it is
 * visible only inside this file.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Factory function that creates an [BridgedDeviceBasicInformation.ShutDownEvent]. */
private object ShutDownEventFactory2 :
  (String, Long, EventImportance, ULong, BridgedDeviceBasicInformationTrait.ShutDown) ->
    BridgedDeviceBasicInformation.ShutDownEvent {
  override fun invoke(
    eventId: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    shutDown: BridgedDeviceBasicInformationTrait.ShutDown,
  ) =
    BridgedDeviceBasicInformation.ShutDownEvent(
      eventId,
      timestamp,
      importance,
      eventNumber,
      shutDown,
    )
}
