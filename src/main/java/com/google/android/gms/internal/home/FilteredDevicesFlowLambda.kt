/*
 * Emits the result of a snapshot function over the devices into a collector: one immediate value
 * when only the home device's own id is referenced, otherwise the devices provider state flow
 * passed through nonEmptyMap.
 */
package com.google.android.gms.internal.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun <T> FlowCollector<T>.filteredDevices(
  devices: List<Device<*>>,
  homeDevice: HomeDeviceImpl,
  onSingleComponentId: (List<Device<*>>, PartDeviceResolver) -> T,
) {
  val componentIds = homeDevice.referencedDeviceIds(devices)
  val outputFlow =
    when {
      // Only this device is referenced, so the snapshot can be computed right away.
      componentIds.size == 1 && componentIds.contains(homeDevice.id) -> {
        flowOf(
          onSingleComponentId(devices, homeDevice.resolver),
        )
      }

      else -> {
        homeDevice.homeManager.devicesProvider.stateFlow
          .nonEmptyMap(homeDevice, onSingleComponentId, devices)
      }
    }
  // Forwards each value of the chosen flow to this collector.
  emitAll(outputFlow)
}
