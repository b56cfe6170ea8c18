/*
 * Bridges a binder IStatusCallback to a Task, so a successful status never completes the task
 * through this object.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Status callback that only reports failures to the task.
 */
class zzdh(
        private val zza: TaskCompletionSource<Any?>
) : IStatusCallback.Stub() {

    override fun onResult(status: Status) {
        if (!status.isSuccess) {
            // The null result is never used, because a failed status makes this set an
            // ApiException; the try variant ignores an already completed task.
            TaskUtil.trySetResultOrApiException(status, null, zza)
        }
    }
}
