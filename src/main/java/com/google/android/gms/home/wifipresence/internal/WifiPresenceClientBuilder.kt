/*
 * Factory that the GoogleApi machinery calls to create a WifiPresenceClientImpl;
 * InternalWifiPresenceClient registers one shared instance of it in its Api.
 */
package com.google.android.gms.home.wifipresence.internal

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings

class WifiPresenceClientBuilder :
  Api.AbstractClientBuilder<WifiPresenceClientImpl, Api.ApiOptions.NoOptions>() {
  /**
   * The options argument is dropped because this Api takes no options; the other arguments pass
   * through in their original order.
   */
  override fun buildClient(
    context: Context,
    looper: Looper,
    commonSettings: ClientSettings,
    noOptions: Api.ApiOptions.NoOptions?,
    connectedListener: ConnectionCallbacks,
    connectionFailedListener: OnConnectionFailedListener
  ): WifiPresenceClientImpl {
    return WifiPresenceClientImpl(
      context,
      looper,
      commonSettings,
      connectedListener,
      connectionFailedListener
    )
  }
}
