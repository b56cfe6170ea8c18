/*
 * Adapts the IStatusCallback binder stub to a Kotlin lambda. Each Status that arrives in onResult
 * is passed straight to the lambda, whether it reports success or failure.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback

/** Forwards status results to a Kotlin lambda. */
internal class StatusCallbackAdapter(
  private val callback: (status: Status) -> Unit
) : IStatusCallback.Stub() {
  override fun onResult(status: Status) {
    callback(status)
  }
}
