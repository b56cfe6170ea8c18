package com.google.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards each [PermissionsState] to the downstream collector.
 */
internal class PermissionsStateCollector<T>(
    private val downstream: FlowCollector<PermissionsState>,
) : FlowCollector<PermissionsState> {
  /**
   * Forwards every value unchanged and in order, suspending until downstream accepts it.
   */
  override suspend fun emit(value: PermissionsState) {
    downstream.emit(value)
  }
}
