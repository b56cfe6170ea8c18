/*
 * Answers name and device lookups from a fixed device collection indexed once by id.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeDevice
import com.google.home.Id

internal class DeviceMapLookup(devices: Collection<HomeDevice>) : ComponentResolver {
  /**
   * On duplicate ids the last device wins.
   */
  private val devicesById = devices.associateBy { it.id }

  override fun getValueOrNull(deviceId: Id): String? = devicesById[deviceId]?.name

  override suspend fun fetchValue(componentId: Id): HomeDevice? = devicesById[componentId]
}
