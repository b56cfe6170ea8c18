/*
 * Adapts a plain Kotlin function to IStatusCallback, forwarding each delivered Status to it
 * unchanged.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback

class StatusFunctionCallback(
  private val callback: (Status) -> Unit
) : IStatusCallback.Stub() {
  override fun onResult(status: Status) {
    callback(status)
  }
}
