package com.google.home.google

import com.google.home.EventImportance
import kotlin.Function5

/**
 * Internal factory for creating Vehicle events.
 *
 * @see [CameraEventStream]
 */
internal object VehicleEventFactory :
  Function5<String, Long, EventImportance, ULong, CameraEventStreamTrait.Vehicle, CameraEventStream.VehicleEvent> {

  /** Creates a [CameraEventStream.VehicleEvent] with the given parameters. */
  override fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    systemTimestamp: ULong,
    data: CameraEventStreamTrait.Vehicle,
  ): CameraEventStream.VehicleEvent {
    // Arguments go to the constructor in the order received, and nothing is checked or converted,
    // so an empty id is kept as given.
    return CameraEventStream.VehicleEvent(id, timestamp, importance, systemTimestamp, data)
  }
}
