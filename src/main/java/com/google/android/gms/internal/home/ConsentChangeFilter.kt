/*
 * Emits a consent set only when it is non-empty, the metadata state is ready, or an earlier call
 * already emitted.
 */
package com.google.android.gms.internal.home

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal suspend fun <T : Set<*>> FlowCollector<T>.consentChangeFilter(
  newConsentedTypes: T,
  state: CoreMetadata?,
  isEmit: Boolean,
  isUpdated: Ref.BooleanRef,
) {
  val isInitialized = state != null && isDataReady(state, isEmit)
  if (newConsentedTypes.isNotEmpty() || isUpdated.element || isInitialized) {
    // Once set, this shared flag also lets later empty sets through.
    isUpdated.element = true
    emit(newConsentedTypes)
  }
}
