package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Callback for Status-only responses, used with Tasks.
 * Only a failed status completes the task.
 */
internal class zzcv(
    private val zza: TaskCompletionSource<Any>,
) : IStatusCallback.Stub() {

    override fun onResult(status: Status) {
        if (!status.isSuccess) {
            // A failed status sets an ApiException built from that status, and the null result is
            // ignored.
            TaskUtil.trySetResultOrApiException(status, null, zza)
        }
    }
}
