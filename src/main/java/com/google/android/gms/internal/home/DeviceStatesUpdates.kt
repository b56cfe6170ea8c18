package com.google.android.gms.internal.home

import com.google.home.ConnectivityState
import com.google.home.HomeDevice

/** The devices' Received milestone: any device set read, empty or not, completes it. */
internal class ReceivedStatesUpdate(private val states: Set<HomeDevice>) : () -> Boolean {
  override fun invoke(): Boolean = true
}

/** The devices' Online milestone: a device of the set is online. */
internal class OnlineStatesUpdate(private val states: Set<HomeDevice>) : () -> Boolean {
  override fun invoke(): Boolean = states.any { it.sourceConnectivity.connectivityState == ConnectivityState.ONLINE }
}
