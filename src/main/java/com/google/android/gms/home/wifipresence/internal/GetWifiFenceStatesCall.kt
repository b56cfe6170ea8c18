/*
 * Asks the service for the wifi fence states registered for a PendingIntent. When the task API
 * runs it, it casts the client's service to IWifiPresenceService and passes a
 * WifiFenceStatesTaskCallback that wraps the task source.
 */
package com.google.android.gms.home.wifipresence.internal

import android.app.PendingIntent
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.home.wifipresence.IWifiPresenceService
import com.google.android.gms.home.wifipresence.WifiFencingState
import com.google.android.gms.tasks.TaskCompletionSource

internal class GetWifiFenceStatesCall(private val pendingIntent: PendingIntent) :
  RemoteCall<WifiPresenceClientImpl, TaskCompletionSource<List<WifiFencingState>>> {
  /**
   * Nothing is returned here; the task source is completed only through the callback.
   */
  override fun accept(
    clientImpl: WifiPresenceClientImpl,
    completionSource: TaskCompletionSource<List<WifiFencingState>>
  ) {
    (clientImpl.service as IWifiPresenceService)
      .getWifiFenceStates(
        pendingIntent,
        WifiFenceStatesTaskCallback(completionSource)
      )
  }
}
