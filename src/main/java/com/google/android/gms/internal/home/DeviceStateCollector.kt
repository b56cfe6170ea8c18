package com.google.android.gms.internal.home

internal class DeviceStateCollector(private val provider: HomeDevicesProvider) {
  suspend fun run(states: Set<ComponentImpl>) {
    // The received update is delivered before the online update, both from the same set.
    provider.getStateFlow().onReceived(ReceivedStatesUpdate(states))
    provider.getStateFlow().onOnline(OnlineStatesUpdate(states))
  }
}
