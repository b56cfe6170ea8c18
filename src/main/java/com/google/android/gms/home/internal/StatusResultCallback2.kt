package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.home.zzy

/** Forwards status results to a Kotlin lambda. */
internal class StatusResultCallback2(
  private val callback: (status: Status) -> Unit
) : zzy() {
  /**
   * Passes every status to the lambda without checking success.
   */
  override fun zze(status: Status) {
    callback(status)
  }
}
