/*
 * Wraps two MeshInteractionClient calls: fetching one object with chosen traits, and sending a
 * single update command.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.TraitFactory
import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.InteractionResponse
import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.ObjectCommand

suspend fun fetchSingleObject(
    client: MeshInteractionClient,
    objectId: String,
    objectTraits: List<TraitFactory<*>>,
): ObjectInfo {
  val response: List<ObjectInfo> =
      client.sendCommands(
          DeviceTarget(listOf(objectId)),
          objectTraits.map { it.factory.traitId },
      ) as List<ObjectInfo>
  // Zero or several results both count as missing and throw notFound; exactly one is returned.
  return if (response.size == 1) response.first()
  else throw HomeException.notFound("Object was fetched but not found : $objectId")
}

/**
 * Sends a one-element list and returns the first response, or null when the result list is empty.
 */
suspend fun sendCommand(client: MeshInteractionClient, command: ObjectCommand): InteractionResponse? =
    (client.updateDevices(listOf(command)) as List<*>).firstOrNull() as InteractionResponse?
