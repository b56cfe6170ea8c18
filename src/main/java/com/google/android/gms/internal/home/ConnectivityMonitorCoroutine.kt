package com.google.android.gms.internal.home

import com.google.home.google.CustomAppData
import kotlinx.coroutines.flow.first

internal class ConnectivityMonitorCoroutine(private val store: DeviceValueStore) {
  /** Suspends until app data arrives whose source is online, and returns it. */
  suspend operator fun invoke(): CustomAppData {
    // Collection stops at the first match; a flow ending without one throws
    // NoSuchElementException.
    return store.homeManager.customAppData.customAppData.first { AppDataConnectivityPredicate().invoke(it) }
  }
}
