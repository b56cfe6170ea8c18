/*
 * Fails a task when a binder status callback reports an error. A non-success Status goes to
 * TaskUtil.trySetResultOrApiException, which sets an ApiException on the task. A successful status
 * leaves the task untouched, so the task must be completed elsewhere.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

class TaskStatusCallback(private val taskSource: TaskCompletionSource<*>) :
  IStatusCallback.Stub() {
  override fun onResult(status: Status) {
    if (!status.isSuccess) {
      TaskUtil.trySetResultOrApiException(status, null, taskSource)
    }
  }
}
