/*
 * Builds ObjectDetection.ObjectDetectedEvent values from an event id, epoch-millisecond timestamp,
 * importance, number and ObjectDetected payload, as a stateless singleton typed as a five-argument
 * function.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object ObjectDetectedEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    ObjectDetectionTrait.ObjectDetected,
    ObjectDetection.ObjectDetectedEvent,
  > {
  /**
   * No argument is checked or transformed before construction.
   */
  override operator fun invoke(
    id: String,
    timestampEpochMillis: Long,
    importance: EventImportance,
    number: ULong,
    data: ObjectDetectionTrait.ObjectDetected,
  ): ObjectDetection.ObjectDetectedEvent =
    ObjectDetection.ObjectDetectedEvent(id, timestampEpochMillis, importance, number, data)
}
