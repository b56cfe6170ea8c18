package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.home.interaction.zzan
import com.google.android.gms.internal.home.zzak
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Completes the task with the status and the value carried by the result, if any.
 */
class zzdi(
        private val zza: TaskCompletionSource<Any?>
) : zzak() {

    override fun zze(status: Status, result: zzan?) {
        // A null result gives a null value on success; a task already completed is left unchanged.
        TaskUtil.trySetResultOrApiException(status, result?.zza(), zza)
    }
}
