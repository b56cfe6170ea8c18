package com.google.home.matter.standard

import com.google.home.EventImportance

/**
 * Creates instances of StateChangedEvent.
 *
 * For internal use only.
 */
internal object StateChangedEventFactory :
  (String, Long, EventImportance, ULong, ActionsTrait.StateChanged) -> Actions.StateChangedEvent {
  /**
   * Creates an instance of StateChangedEvent.
   *
   * @param deviceId the id of the device that emitted the event
   * @param timestamp the timestamp at which the device emitted the event
   * @param importance the event's importance
   * @param eventNumber the event number associated with the event
   * @param change the field value changed by the event
   */
  override operator fun invoke(
    deviceId: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    change: ActionsTrait.StateChanged,
  ) =
    Actions.StateChangedEvent(
      deviceId,
      timestamp,
      importance,
      eventNumber,
      change,
    )
}
