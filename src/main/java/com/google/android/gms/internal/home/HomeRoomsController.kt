/*
 * Publishes the home's rooms as a shared flow of sets, rebuilt whenever the client flow from
 * homeManager.zzf() changes. The companion toRoom turns each raw room object into a RoomImpl.
 */
package com.google.android.gms.internal.home

import com.google.home.HasRooms
import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.Room
import com.google.nest.platform.mesh.interaction.objectsOfType
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

internal class HomeRoomsController(
  private val homeManager: HomeManagerImpl,
  ghpCoreMetadataController: GhpCoreMetadataController,
) : MetadataControllerBase(ghpCoreMetadataController), HasRooms {

  companion object {
    fun toRoom(roomData: zzbpj, homeManager: HomeManagerImpl): Room {
      // A room whose trait data cannot be read fails with invalidArgument, so no Room is ever
      // built without its room trait.
      val roomTraits =
        ObjectTraitData(roomData, homeManager.zzf(), setOf(com.google.home.google.Room))
          .trait(com.google.home.google.Room)
          ?: throw HomeException.invalidArgument(
            "Trait data for home.internal.traits.RoomTrait is invalid"
          )

      val id = Id(roomData.zza())
      return RoomImpl(id, roomTraits, homeManager)
    }
  }

  private fun createRoomInController(roomData: zzbpj): Room {
    return toRoom(roomData, homeManager)
  }

  private val roomsFlow =
    createObjectsFlow(
      homeManager.zzf()
        .transformLatest { client ->
          emitAll(
            client?.objectsOfType("home.internal.types.Room", ::createRoomInController)
              ?: emptyFlow()
          )
        }
        .map { it.toSet() },
      homeManager.zzg().scope,
    )

  override fun rooms(): HomeObjectsFlow<Room> = roomsFlow
}
