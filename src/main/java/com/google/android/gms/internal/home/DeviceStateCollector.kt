/*
 * Passes each set of device states to the devices source, reporting them as received before
 * reporting them as online.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeDevice

internal class DeviceStateCollector(private val provider: HomeDevicesProvider) {
  suspend fun run(states: Set<HomeDevice>) {
    provider.devicesSource.onReceived(ReceivedStatesUpdate(states))
    provider.devicesSource.onOnline(OnlineStatesUpdate(states))
  }
}
