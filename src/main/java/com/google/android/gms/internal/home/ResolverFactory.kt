/*
 * Answers name and device lookups for exactly one device, matching only its id.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeDevice
import com.google.home.Id

internal class ResolverFactory(private val device: HomeDevice) : ComponentResolver {
  override fun getValueOrNull(deviceId: Id): String? {
    return if (deviceId == device.id) {
      device.name
    } else {
      null
    }
  }

  /**
   * takeIf yields null when the id differs.
   */
  override suspend fun fetchValue(componentId: Id): HomeDevice? =
    device.takeIf { componentId == it.id }
}
