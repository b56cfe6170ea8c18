package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Status callback that completes [taskSource] with `true` or with the error of the status.
 */
class SessionStatusCallback(
  private val taskSource: TaskCompletionSource<Any?>
) : IStatusCallback.Stub() {

  override fun onResult(result: Status) {
    // An internal error without a resolution, or an invalid session, still completes the task with true
    if (result.statusCode == 8
      && !result.hasResolution()
      || result.statusCode == 49009
      && result.statusMessage == "Invalid session"
    ) {
      // Completing first turns the later try-set into a no-op, so these codes never surface as an
      // ApiException.
      taskSource.trySetResult(true)
    }

    // Any other status: success gives true, failure an ApiException.
    TaskUtil.trySetResultOrApiException(result, true, taskSource)
  }
}
