/*
 * Builds a BridgedDeviceBasicInformation.StartUpEvent by passing the event id, timestamp,
 * importance, unsigned event number and StartUp payload through unchanged. Being private, it is
 * visible only inside this file.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Factory function that creates an [BridgedDeviceBasicInformation.StartUpEvent]. */
private object StartUpEventFactory2 :
  (String, Long, EventImportance, ULong, BridgedDeviceBasicInformationTrait.StartUp) ->
    BridgedDeviceBasicInformation.StartUpEvent {
  override fun invoke(
    eventId: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    startUp: BridgedDeviceBasicInformationTrait.StartUp,
  ) =
    BridgedDeviceBasicInformation.StartUpEvent(
      eventId,
      timestamp,
      importance,
      eventNumber,
      startUp,
    )
}
