/*
 * Supplies a parts provider with no parts: part emits nothing and completes, partOrNull emits one
 * null, parts emits one empty set, and connectivity is reported as unknown with an unspecified
 * locality.
 */
package com.google.home

import com.google.home.annotation.HomeExperimentalApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * An implementation of the [PartsProvider] interface that contains no parts.
 */
@HomeExperimentalApi
object EmptyPartsProvider : PartsProvider {
  override val sourceConnectivity: SourceConnectivity =
    SourceConnectivity(ConnectivityState.UNKNOWN, LocalityType.UNSPECIFIED)

  override fun <T : DeviceType> part(type: DeviceTypeFactory<T>, vararg tags: Tag): Flow<T> {
    return emptyFlow()
  }

  /**
   * Unlike part, this emits a value, so a collector waiting for the first item still receives one.
   */
  override fun <T : DeviceType> partOrNull(type: DeviceTypeFactory<T>, vararg tags: Tag): Flow<T?> {
    return flowOf(null)
  }

  override fun parts(): Flow<Set<DeviceType>> {
    return flowOf(setOf())
  }

  override fun toString(): String {
    return "EmptyPartsProvider"
  }
}
