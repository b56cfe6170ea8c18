package com.google.home

import com.google.home.google.DeviceManagement
import com.google.home.google.RoomManagement

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * Creates a new Room in this Structure.
 *
 * @param name The desired name of the new Room.
 * @return The newly created Room.
 */
public suspend fun Structure.createRoom(name: String): Room {
  // The RoomManagement trait must be online, or onlineTrait throws not-found before any room is
  // created.
  val roomId = onlineTrait(RoomManagement).createRoom(name)
  if (roomId == null) throw HomeException.internal("Failed to create room")

  // Suspends until the new room shows up in rooms(); first() throws if the flow ends without
  // emitting.
  return rooms().itemFlow(Id(roomId)).first()
}

/**
 * Deletes the provided Room in this Structure.
 *
 * @param room The Room to delete.
 */
public suspend fun Structure.deleteRoom(room: Room): Unit = deleteRoom(room.id)

/**
 * Deletes the Room in this Structure identified by [roomId].
 *
 * @param roomId The Room to delete.
 */
public suspend fun Structure.deleteRoom(roomId: Id) {
  onlineTrait(RoomManagement).deleteRoom(roomId.id)
}

/**
 * Moves the provided Devices to the provided Room in this Structure.
 *
 * @param room The Room to move to.
 * @param devices The HomeDevices to move to the provided Room.
 */
public suspend fun Structure.moveDevicesToRoom(room: Room, devices: List<HomeDevice>): Unit =
  moveDevicesToRoom(room.id, devices.map(HomeDevice::id))

/**
 * Moves the Devices identified by [deviceIds] to the Room identified by [roomId] in this Structure.
 *
 * @param roomId The Room to move to.
 * @param deviceIds The HomeDevices to move.
 */
public suspend fun Structure.moveDevicesToRoom(roomId: Id, deviceIds: List<Id>) {
  onlineTrait(DeviceManagement).moveDevicesToRoom(roomId.id, deviceIds.map(Id::id))
}

/**
 * Returns a Trait associated with this structure that is currently marked online.
 *
 * This API suspends until the trait flow emits a Trait that is online. If there is no online Trait
 * to satisfy the query, a not-found [HomeException] is thrown.
 *
 * @param traitFactory The trait factory of the Trait being queried.
 * @return Trait An available Trait instance of the trait specified in the query parameters.
 */
public suspend fun <T : Trait> Structure.onlineTrait(traitFactory: TraitFactory<T>): T {
  val trait =
    trait(traitFactory).firstOrNull {
      // A null sourceConnectivity counts as not online, so that emission is skipped.
      it.metadata.sourceConnectivity?.connectivityState == ConnectivityState.ONLINE
    }

  // Null means the flow completed with no online trait. A flow that never completes and never goes
  // online keeps this call suspended.
  if (trait == null) {
    throw HomeException.notFound("Trait ${traitFactory.factory.traitId} is not found or offline")
  }

  return trait
}
