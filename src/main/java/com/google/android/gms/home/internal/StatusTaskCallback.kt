/*
 * Completes taskSource only on failure, setting the ApiException built from the status.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

class StatusTaskCallback(
        private val taskSource: TaskCompletionSource<Any?>
) : IStatusCallback.Stub() {
    override fun onResult(status: Status) {
        // On success nothing is set here, so the task stays pending unless it is completed
        // elsewhere.
        if (!status.isSuccess) {
            TaskUtil.trySetResultOrApiException(status, null, taskSource)
        }
    }
}
