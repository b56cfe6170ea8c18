package com.google.android.gms.internal.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The state is ignored and upstream is re-emitted unchanged.
 */
internal suspend fun <T> FlowCollector<T>.consentFlowTransform(
  state: CoreMetadata?,
  upstream: Flow<T>,
) {
  // Re-emits the captured flow whatever the incoming value is.
  emitAll(upstream)
}
