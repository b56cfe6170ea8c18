/*
 * Suspends until combining the object map with the raw device data first yields the device with
 * the given id, and returns null if the flows end first.
 */
package com.google.android.gms.internal.home

import com.google.home.Id
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

internal class DeviceSourceLoader(private val provider: HomeDevicesProvider, private val id: Id) {
  suspend fun load(): HomeDeviceImpl? {
    val objectFlowBuilder = objectsFlow(provider.getHomeManager().zzn())
    return objectFlowBuilder.combine(provider.getRawDevicesFlow(), SelectedDeviceMapper(id, provider)).filterNotNull().firstOrNull()
  }
}
