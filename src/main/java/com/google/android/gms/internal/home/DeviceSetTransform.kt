/*
 * Emits the device subscription of a mesh client, or nothing when the client is null.
 */
package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.subscribeWithDefaults
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import com.google.nest.platform.mesh.interaction.getObjectData

internal suspend fun FlowCollector<List<zzbpj>>.DeviceSetTransform(
  client: MeshInteractionClient?,
  provider: HomeDevicesProvider,
) {
  emitAll(
    if (client == null) {
      emptyFlow()
    } else {
      // Source tracking starts before the subscription, and each update becomes the list of its
      // keys' object data.
      provider.devicesSource.start()
      client.subscribeWithDefaults(provider.traitFilter).map { objects -> objects.keys.map(objects::getObjectData) }
    }
  )
}
