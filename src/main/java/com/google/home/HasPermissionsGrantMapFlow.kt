package com.google.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that maps the GHP core metadata to whether a permissions grant is present.
 */
internal class HasPermissionsGrantMapFlow(
  private val upstream: Flow<GhpCoreMetadata>
) : Flow<Boolean> {
  /**
   * Each collect starts a fresh upstream collection and maps every metadata item to its flag.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(HasPermissionsGrantCollector<Boolean>(collector))
  }
}
