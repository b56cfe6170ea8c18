package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.Room
import com.google.nest.platform.mesh.interaction.zzn
import kotlinx.coroutines.flow.map

/** The rooms of the home. */
internal class zzacu(private val manager: HomeManagerImpl) {
  private val rooms: HomeObjectsFlow<Room> =
    zztc.zza(
      zztc.zzb(manager.zzf(), zzn(ROOM_TYPE)).map { objects -> objects.map(::zza) },
      manager.zzg().scope,
      manager.zzj(),
    )

  fun rooms(): HomeObjectsFlow<Room> = rooms

  /** A room object without valid RoomTrait data is refused rather than given no name. */
  private fun zza(objectData: zzbpj): Room {
    val trait = com.google.home.google.Room
    val roomTrait =
      zzaes(objectData, manager.zzf(), setOf(trait)).trait(trait)
        ?: throw HomeException.invalidArgument("Trait data for home.internal.traits.RoomTrait is invalid")
    return RoomImpl(Id(objectData.zza()), roomTrait, manager)
  }

  private companion object {
    const val ROOM_TYPE = "home.internal.types.Room"
  }
}
