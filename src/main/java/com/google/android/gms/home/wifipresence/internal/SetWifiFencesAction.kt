/*
 * Packages a fencing request and PendingIntent as an action that sends them, with the status
 * callback, to the client's service.
 */
package com.google.android.gms.home.wifipresence.internal

import android.app.PendingIntent
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.home.wifipresence.WifiFencingRequest

internal class SetWifiFencesAction(
  private val request: WifiFencingRequest,
  private val pendingIntent: PendingIntent
) : Function2<WifiPresenceClientImpl, IStatusCallback.Stub, Unit> {

  override fun invoke(
    clientImpl: WifiPresenceClientImpl,
    statusCallback: IStatusCallback.Stub
  ) {
    // The !! throws NullPointerException when service is null, so invoke this only after the
    // client's service is set.
    clientImpl
      .service!!
      .setWifiFences(request, pendingIntent, statusCallback)
  }
}
