package com.google.android.gms.home.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The interaction client's connection state: true while its service connection is up, false
 * before it connects and after the transport loss it tells its subscriptions.
 */
class InteractionConnectionState {
  internal val connected = MutableStateFlow(false)

  /** The state now and at each change. */
  fun zza(): Flow<Boolean> = connected
}
