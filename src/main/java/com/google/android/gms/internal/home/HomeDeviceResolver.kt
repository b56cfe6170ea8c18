/*
 * Resolves ids to names and device objects, handling the owning device itself and delegating other
 * ids to injected sources.
 */
package com.google.android.gms.internal.home

import com.google.home.HasId
import com.google.home.HomeDevice
import com.google.home.Id
import kotlinx.coroutines.flow.StateFlow

internal class HomeDeviceResolver(
  private val self: HomeDevice,
  private val names: StateFlow<Map<Id, String>>,
  private val build: suspend (Id) -> HasId?,
) : ComponentResolver {

  override fun getValueOrNull(deviceId: Id): String? {
    // An entry in the names map wins over self.name, even for the owning device's id.
    return names.value[deviceId] ?: if (deviceId == self.id) self.name else null
  }

  override suspend fun fetchValue(id: Id): HasId? {
    if (id == self.id) return self
    return build(id)
  }
}
