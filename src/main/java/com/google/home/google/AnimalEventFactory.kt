/*
 * Builds a CameraEventStream.AnimalEvent from an id, timestamp, importance, sequence number and
 * animal payload, and can be passed wherever a matching five-argument function is expected.
 */
package com.google.home.google

import com.google.home.EventImportance

/** Factory for creating [CameraEventStream.AnimalEvent] instances. */
internal object AnimalEventFactory :
  (String, Long, EventImportance, ULong, CameraEventStreamTrait.Animal) ->
    CameraEventStream.AnimalEvent {
  /**
   * Forwards all five arguments positionally, in the same order, with no checks.
   */
  override fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    sequence: ULong,
    animal: CameraEventStreamTrait.Animal,
  ): CameraEventStream.AnimalEvent =
    CameraEventStream.AnimalEvent(id, timestamp, importance, sequence, animal)
}
