package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.home.interaction.zzx
import com.google.android.gms.internal.home.zzab
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Callback completing a Task with a status and its optional result.
 */
internal class zzcw(
    private val zza: TaskCompletionSource<Any>,
) : zzab() {

    override fun zze(status: Status, result: zzx?) {
        // On success a null result completes the task with null. On failure the result is dropped
        // and an ApiException is set.
        TaskUtil.trySetResultOrApiException(status, result?.zza(), zza)
    }
}
