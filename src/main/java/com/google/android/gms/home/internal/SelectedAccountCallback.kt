/*
 * Forwards an account-selection callback's status and account result into the TaskCompletionSource
 * passed in at construction.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.home.permissions.HomeAccountResult
import com.google.android.gms.internal.home.zzbl
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Completes the task with the status and the received result.
 */
class SelectedAccountCallback(
        private val zza: TaskCompletionSource<Any?>
) : zzbl() {

    override fun zza(status: Status, result: HomeAccountResult?) {
        // Success sets the result and failure sets an ApiException; the try variant ignores calls
        // once the task is complete.
        TaskUtil.trySetResultOrApiException(status, result, zza)
    }
}
