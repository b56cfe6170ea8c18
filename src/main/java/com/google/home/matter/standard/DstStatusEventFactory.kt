package com.google.home.matter.standard

import com.google.home.EventImportance

/**
 * Creates instances of DstStatusEvent.
 *
 * For internal use only.
 */
internal object DstStatusEventFactory :
  (
    String,
    Long,
    EventImportance,
    ULong,
    TimeSynchronizationTrait.DstStatus,
  ) -> TimeSynchronization.DstStatusEvent {
  /**
   * Creates an instance of DstStatusEvent.
   *
   * @param deviceId the id of the device that emitted the event
   * @param timestamp the timestamp at which the device emitted the event
   * @param importance the event's importance
   * @param eventNumber the event number associated with the event
   * @param status the dst status reported by the event
   */
  override operator fun invoke(
    deviceId: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    status: TimeSynchronizationTrait.DstStatus,
  ) =
    TimeSynchronization.DstStatusEvent(deviceId, timestamp, importance, eventNumber, status)
}
