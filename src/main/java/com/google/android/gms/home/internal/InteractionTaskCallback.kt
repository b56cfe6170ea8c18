package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.home.interaction.zzj
import com.google.android.gms.internal.home.zzv
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Wrapper class that executes callback for Interaction Read operations with the interaction result.
 *
 * Sets the status, or the payload of the result, on [taskSource].
 */
class InteractionTaskCallback(
  private val taskSource: TaskCompletionSource<Any?>
) : zzv() {

  override fun zze(status: Status, interactionResult: zzj?) {
    // A null interactionResult gives a null result on success; the try-set leaves an already
    // completed task as it is.
    TaskUtil.trySetResultOrApiException(status, interactionResult?.zza(), taskSource)
  }
}
