package com.google.android.gms.internal.home

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the first value; later values are dropped without cancelling the upstream flow.
internal class FirstEmitCollector<T>(
  private val emitCount: Ref.IntRef,
  limit: Int,
  private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The shared counter is checked before forwarding, so only the first value ever reaches
    // downstream.
    if (emitCount.element > 0) {
      return
    }
    downstream.emit(value)
    emitCount.element++
  }
}
