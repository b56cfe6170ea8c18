/*
 * Presents a room trait as a Room, delegating device, candidate and structure queries to the home
 * manager and custom key-value data to a store keyed by id.id. Renaming returns a new instance
 * built from the updated trait rather than changing this one.
 */
package com.google.android.gms.internal.home

import com.google.home.HasCustomAppData
import com.google.home.HomeDevice
import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.Room
import com.google.home.Structure
import com.google.home.asHomeObjectsFlow
import com.google.home.automation.NodeCandidate
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of the [Room] interface.
 *
 * @property id The unique identifier for this room.
 */
internal class RoomImpl
internal constructor(
  override val id: Id,
  private val roomTrait: com.google.home.google.Room,
  private val homeManager: HomeManagerImpl,
) : Room, HasCustomAppData {
  private val delegate = DeviceValueStore(homeManager, id.id)
  // A missing trait name becomes an empty string, so name is never null.
  override val name: String = roomTrait.name ?: ""
  // Throws at construction if the trait has no structure object id.
  override val structureId: Id = Id(roomTrait.structureObjectId!!)

  override fun devices(includeAllDevices: Boolean): HomeObjectsFlow<HomeDevice> {
    // Passes the manager's device flow and this room to RoomDevicesFlow, then adapts the resulting
    // set flow to a HomeObjectsFlow.
    return (RoomDevicesFlow(homeManager
      .zzm()
      .devices(includeAllDevices), this) as Flow<Set<HomeDevice>>)
      .asHomeObjectsFlow()
  }

  override fun candidates(): Flow<Set<NodeCandidate>> {
    return homeManager.zzq().observeCandidates(this)
  }

  override fun allCandidates(): Flow<Set<NodeCandidate>> {
    return homeManager.zzq().observeAllCandidates(this)
  }

  override suspend fun setName(name: String): Room {
    return RoomImpl(
      id,
      roomTrait.update(block = RoomNameUpdater(name = name)),
      homeManager,
    )
  }

  @Throws(HomeException::class)
  override suspend fun structure(): Structure {
    // The structure is looked up by the cached structureId; a missing entry becomes a not-found
    // HomeException.
    return homeManager.zzk().structures().get(structureId)
      ?: throw HomeException.notFound("Object was fetched but not found : $structureId")
  }

  @Throws(HomeException::class)
  override suspend fun updateValue(key: String, value: String) {
    delegate.updateValue(key, value)
  }

  @Throws(HomeException::class)
  override suspend fun getValue(key: String): String? = delegate.getValue(key)

  @Throws(HomeException::class)
  override suspend fun deleteValue(key: String) {
    delegate.deleteValue(key)
  }

  // Only another RoomImpl can be equal.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return when (other) {
      is RoomImpl -> name == other.name && id == other.id && structureId == other.structureId
      else -> false
    }
  }

  // Combines the same three fields as equals, so equal rooms share a hash.
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + structureId.hashCode()
    return result
  }

  override fun toString(): String {
    return "Room(name = $name, id=$id, structureId=$structureId)"
  }
}
