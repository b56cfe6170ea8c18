/*
 * Maps a ConnectionState to the public ConnectivityState; any value other than OFFLINE or ONLINE
 * becomes UNKNOWN.
 */
package com.google.android.gms.internal.home

import com.google.home.ConnectivityState

public fun ConnectionState.toConnectivityState(): ConnectivityState {
  return when (this) {
    ConnectionState.OFFLINE -> ConnectivityState.OFFLINE
    ConnectionState.ONLINE -> ConnectivityState.ONLINE
    else -> ConnectivityState.UNKNOWN
  }
}
