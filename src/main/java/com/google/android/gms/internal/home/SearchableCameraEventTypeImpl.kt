/*
 * Turns an event-type string into a camera event type filter, logging an error for types not
 * offered but failing only when the string cannot be parsed.
 */
package com.google.android.gms.internal.home

import com.google.home.CameraEventTypeFilter
import com.google.home.HomeException
import com.google.home.SearchableCameraEventType

/** Implementation of [SearchableCameraEventType]. */
internal class SearchableCameraEventTypeImpl(
  override val availableCameraEventTypes: List<CameraEventTypeFilter>
) : SearchableCameraEventType {
  @Throws(HomeException::class)
  override fun filterWith(value: String): CameraEventTypeFilter {
    // Unlike the attribute check, an empty list makes every value unlisted and logged.
    if (!availableCameraEventTypes.map { it.eventType }.contains(value)) {
      HomeLogger.getLogger()
        .atError()
        .log(
          "Value %s is not in the list of available camera event types %s",
          value,
          availableCameraEventTypes.map { it.eventType },
        )
    }

    // A value can be logged as unlisted yet still parse and be returned.
    return CameraEventTypeFilter.fromString(value)
      ?: throw HomeException.invalidArgument("Unsupported camera event type: $value")
  }
}
