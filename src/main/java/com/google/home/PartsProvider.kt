package com.google.home

import com.google.home.annotation.HomeExperimentalApi
import kotlinx.coroutines.flow.Flow

/** Provides access to parts for an entity that supports parts lookup. */
@HomeExperimentalApi
public interface PartsProvider : HasConnectivityState {
  /**
   * Returns a [Flow] that emits [Set]s of [DeviceType]s when the current list of parts of the
   * [DeviceType] change.
   */
  public fun parts(): Flow<Set<DeviceType>>

  /** Returns a [Flow] that emits a concrete [DeviceType] of the given [type]. */
  public fun <T : DeviceType> part(type: DeviceTypeFactory<T>, vararg tags: Tag): Flow<T>

  /**
   * Returns a [Flow] that emits a concrete [DeviceType] of the given [type], or emits null if
   * such [DeviceType] doesn't exist.
   */
  public fun <T : DeviceType> partOrNull(type: DeviceTypeFactory<T>, vararg tags: Tag): Flow<T?>
}
