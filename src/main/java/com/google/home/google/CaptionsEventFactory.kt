/*
 * Builds a CameraEventStream.CaptionsEvent from an id, timestamp, importance, sequence number and
 * captions payload, and can be passed wherever a matching five-argument function is expected.
 */
package com.google.home.google

import com.google.home.EventImportance

/** Factory for creating [CameraEventStream.CaptionsEvent] instances. */
internal object CaptionsEventFactory :
  (String, Long, EventImportance, ULong, CameraEventStreamTrait.Captions) ->
    CameraEventStream.CaptionsEvent {
  /**
   * Forwards all five arguments positionally, in the same order, with no checks.
   */
  override fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    sequence: ULong,
    captions: CameraEventStreamTrait.Captions,
  ): CameraEventStream.CaptionsEvent =
    CameraEventStream.CaptionsEvent(id, timestamp, importance, sequence, captions)
}
