package com.google.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the GHP core metadata that emits its permissions grant flag downstream.
 */
internal class HasPermissionsGrantCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<GhpCoreMetadata> {
  /**
   * Passes on only the hasPermissionsGrant flag. Repeated equal values are not filtered out.
   */
  override suspend fun emit(value: GhpCoreMetadata) {
    downstream.emit(value.hasPermissionsGrant)
  }
}
