package com.google.android.gms.internal.home

import com.google.home.Event
import com.google.home.Id
import com.google.home.RoomHistoryItem
import java.time.Instant

/** A history item of a room, with the structure it was in. */
internal class zzacw(
  override val id: Id,
  override val timestamp: Instant,
  override val entityId: Id,
  override val entityName: String,
  override val eventId: Id,
  override val structureId: Id?,
  override val originalStructureName: String,
  private val parseEvent: () -> Event,
) : RoomHistoryItem {
  override val event: Event by lazy { parseEvent() }
}
