/*
 * Turns the single Status delivered through the callback into the outcome of a Unit task.
 */
package com.google.android.gms.home.wifipresence.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

internal class StatusTaskCallback(private val taskCompletionSource: TaskCompletionSource<Unit?>) :
  IStatusCallback.Stub() {

  override fun onResult(status: Status) {
    // A successful status sets the task result to null; any other status fails the task with an
    // ApiException.
    TaskUtil.trySetResultOrApiException(status, null, taskCompletionSource)
  }
}
