package com.google.android.gms.internal.home

import com.google.home.ConnectivityState

/** The connectivity state of a connection state code; an unknown code is UNKNOWN. */
internal object ConnectionStateCodeMapper {
  fun zza(code: Int): ConnectivityState = (ConnectionState.byCode()[code] ?: ConnectionState.UNKNOWN).toConnectivityState()
}
