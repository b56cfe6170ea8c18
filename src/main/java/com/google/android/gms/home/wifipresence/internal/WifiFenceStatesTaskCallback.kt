/*
 * Receives a status and a list of fence states through the callback and completes the list task
 * with them.
 */
package com.google.android.gms.home.wifipresence.internal

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.home.wifipresence.IGetWifiFenceStatesCallback
import com.google.android.gms.home.wifipresence.WifiFencingState
import com.google.android.gms.tasks.TaskCompletionSource

internal class WifiFenceStatesTaskCallback(
  val taskCompletionSource: TaskCompletionSource<List<WifiFencingState>>
) : IGetWifiFenceStatesCallback.Stub() {

  override fun onResult(status: Status, wifiFenceStates: List<WifiFencingState>) {
    // On success the task holds the given list; a failed status fails the task with an
    // ApiException and the list is not used.
    TaskUtil.trySetResultOrApiException(status, wifiFenceStates, taskCompletionSource)
  }
}
