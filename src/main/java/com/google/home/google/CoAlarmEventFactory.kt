/*
 * Builds a CameraEventStream.CoAlarmEvent from an id, timestamp, importance, sequence number and
 * alarm payload, and can be passed wherever a matching five-argument function is expected.
 */
package com.google.home.google

import com.google.home.EventImportance

/** Factory for creating [CameraEventStream.CoAlarmEvent] instances. */
internal object CoAlarmEventFactory :
  (String, Long, EventImportance, ULong, CameraEventStreamTrait.CoAlarm) ->
    CameraEventStream.CoAlarmEvent {
  /**
   * Forwards all five arguments positionally, in the same order, with no checks.
   */
  override fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    sequence: ULong,
    alarm: CameraEventStreamTrait.CoAlarm,
  ): CameraEventStream.CoAlarmEvent =
    CameraEventStream.CoAlarmEvent(id, timestamp, importance, sequence, alarm)
}
