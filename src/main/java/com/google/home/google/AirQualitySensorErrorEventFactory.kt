/*
 * Builds an ExtendedAirQuality.AirQualitySensorErrorEvent from id, timestamp, importance, event
 * number and sensor-error payload; the singleton is itself a function value that forwards each
 * argument unchanged, in order.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object AirQualitySensorErrorEventFactory :
  (String, Long, EventImportance, ULong, ExtendedAirQualityTrait.AirQualitySensorError) -> ExtendedAirQuality.AirQualitySensorErrorEvent {
  override operator fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    e: ExtendedAirQualityTrait.AirQualitySensorError,
  ): ExtendedAirQuality.AirQualitySensorErrorEvent =
    ExtendedAirQuality.AirQualitySensorErrorEvent(
      id,
      timestamp,
      importance,
      eventNumber,
      e,
    )
}
