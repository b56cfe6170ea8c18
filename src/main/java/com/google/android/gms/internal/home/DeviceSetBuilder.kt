/*
 * Turns the grouped components and the object data into the device set. An existing device
 * instance is kept when its object data and components are unchanged, and a new one is built
 * otherwise.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeDevice
import com.google.home.Id
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

internal class DeviceSetBuilder(
  private val computeTraits: Boolean,
  private val provider: HomeDevicesProvider
) {

  suspend fun build(
    existingDevices: Set<HomeDevice>,
    objectsAndStates: Pair<Map<Id, List<ComponentImpl>>, List<zzbpj>>
  ): Set<HomeDevice> {
    // A later device with a repeated id replaces the earlier one in this index.
    val existingDevicesById: MutableMap<Id, HomeDevice> = mutableMapOf()
    for (device in existingDevices) {
      existingDevicesById[device.id] = device
    }

    val components: Map<Id, List<ComponentImpl>> = objectsAndStates.first
    val objectDataList: List<zzbpj> = objectsAndStates.second

    val result = mutableListOf<HomeDevice>()
    for (data: zzbpj in objectDataList) {
      // Lets a cancelled collector stop between devices instead of finishing the whole list.
      currentCoroutineContext().ensureActive()
      val deviceId = Id(data.zza())
      val componentsForDeviceList = componentsForDevice(deviceId, components, computeTraits, provider.isRootDevice(data))

      val existingDevice: HomeDevice? = existingDevicesById[deviceId]
      val deviceToInclude: HomeDevice? = if (existingDevice != null) {
        // Assumes existing devices are HomeDeviceImpl. Reuse needs both equal object data and
        // matching components, so a change in either rebuilds the device.
        if ((existingDevice as HomeDeviceImpl).traitProvider.objectData == data && existingDevice.isComponentsMatch(data.zza(), componentsForDeviceList)) {
          existingDevicesById[deviceId]
        } else {
          createDevice(data, componentsForDeviceList, provider.getHomeManager(), computeTraits)
        }
      } else {
        createDevice(data, componentsForDeviceList, provider.getHomeManager(), computeTraits)
      }

      // createDevice returns null on failure, and such devices are left out of the result.
      if (deviceToInclude != null) {
        result.add(deviceToInclude)
      }
    }

    return result.toSet()
  }
}
