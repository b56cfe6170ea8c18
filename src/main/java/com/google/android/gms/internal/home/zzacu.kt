package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import com.google.home.Room
import kotlinx.coroutines.flow.flow

/** The rooms of the home. */
internal class zzacu(private val manager: HomeManagerImpl) {
  private val rooms: HomeObjectsFlow<Room> =
    HomeObjectsFlow(flow { throw HomeException.unimplemented("Reading rooms needs the room model (RoomImpl), not built yet") })

  fun rooms(): HomeObjectsFlow<Room> = rooms
}
