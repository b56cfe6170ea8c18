/*
 * A combine transform that builds the device with the given id from the first matching object
 * data, or returns null.
 */
package com.google.android.gms.internal.home

import com.google.home.Id

internal class SelectedDeviceMapper(private val id: Id, private val provider: HomeDevicesProvider) : suspend (Map<Id, List<ComponentImpl>>, List<zzbpj>) -> HomeDeviceImpl? {
  override suspend fun invoke(map: Map<Id, List<ComponentImpl>>, list: List<zzbpj>): HomeDeviceImpl? {
    return list.firstOrNull { data -> Id(data.zza()) == id }?.let { data ->
      createDevice(
        objectData = data,
        componentsData = componentsForDevice(id, map, true, provider.isRootDevice(data)),
        homeManager = provider.getHomeManager(),
        computeTraits = true
      )
    }
  }
}
