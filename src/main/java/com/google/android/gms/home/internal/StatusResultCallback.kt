/*
 * Forwards each Status delivered through zzy's zze callback to a plain Kotlin function.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.home.zzy

class StatusResultCallback(
  private val callback: (Status) -> Unit
) : zzy() {
  override fun zze(status: Status) {
    callback(status)
  }
}
