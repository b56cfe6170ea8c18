/*
 * Builds an ExtendedAirQuality.AirQualityEvent from an event id, timestamp, importance, event
 * number and air-quality payload, passing each argument unchanged and in the same order to its
 * constructor.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object AirQualityEventFactory :
  (String, Long, EventImportance, ULong, ExtendedAirQualityTrait.AirQuality) -> ExtendedAirQuality.AirQualityEvent {
  override operator fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    quality: ExtendedAirQualityTrait.AirQuality,
  ): ExtendedAirQuality.AirQualityEvent =
    ExtendedAirQuality.AirQualityEvent(
      id,
      timestamp,
      importance,
      eventNumber,
      quality,
    )
}
