package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/** Marker interface for camera event types that can be filtered against. */
@HomeExperimentalApi
public interface SearchableCameraEventType : SearchableItem {

  /** The set of camera event types that this attribute can filter for. */
  public val availableCameraEventTypes: List<CameraEventTypeFilter>

  /**
   * Returns a [CameraEventTypeFilter] to filter on the provided [value].
   *
   * @param value the value to filter on
   */
  @Throws(HomeException::class)
  public fun filterWith(value: String): CameraEventTypeFilter
}
