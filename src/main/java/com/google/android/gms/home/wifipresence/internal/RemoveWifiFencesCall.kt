/*
 * Removes the wifi fences tied to a PendingIntent. It is written as a function so that executeCall
 * can wrap it, and it forwards the given status callback to the service unchanged.
 */
package com.google.android.gms.home.wifipresence.internal

import android.app.PendingIntent
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.home.wifipresence.IWifiPresenceService

internal class RemoveWifiFencesCall(private val pendingIntent: PendingIntent) :
  Function2<WifiPresenceClientImpl, IStatusCallback.Stub, Unit> {
  override fun invoke(clientImpl: WifiPresenceClientImpl, statusCallback: IStatusCallback.Stub) {
    (clientImpl.service as IWifiPresenceService)
      .removeWifiFences(pendingIntent, statusCallback)
  }
}
