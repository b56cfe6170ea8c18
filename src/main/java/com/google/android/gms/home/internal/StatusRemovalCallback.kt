package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.ConcurrentHashMap

/**
 * Completes the task from the given status and drops the pending request when the status is not a
 * success.
 */
internal class StatusRemovalCallback(
    private val pendingRequests: ConcurrentHashMap<String, in Any>,
    private val requestKey: String,
    private val completionSource: TaskCompletionSource<*>,
) : Function1<Status, Unit> {
  override fun invoke(status: Status) {
    // This uses equality with RESULT_SUCCESS, not isSuccess. On failure the key is released, and
    // on success it stays registered.
    if (status != Status.RESULT_SUCCESS) {
      pendingRequests.remove(requestKey)
    }
    // Runs after the removal. The task gets null on success and an ApiException built from the
    // status otherwise.
    TaskUtil.trySetResultOrApiException<Any?>(
        status,
        null,
        completionSource as TaskCompletionSource<Any?>)
  }
}
