package com.google.android.gms.internal.home

import com.google.home.DeviceTypeFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

private suspend fun FlowCollector<Set<DeviceTypeFactory>?>.consentChangeFilter(
  newConsentedTypes: Set<DeviceTypeFactory>,
  state: CoreMetadata?,
  isEmit: Boolean,
  isUpdated: Ref.BooleanRef,
) {
  val isInitialized = state != null && isInitialized(state, isEmit)
  // Empty sets are dropped until something has been emitted. After that, isUpdated lets empty sets
  // through, so a revoked consent still reaches collectors.
  if (newConsentedTypes.isNotEmpty() || isUpdated.element || isInitialized) {
    isUpdated.element = true
    emit(newConsentedTypes)
  }
}
