/*
 * Holds one structure history entry whose event is decoded only when it is first read.
 */
package com.google.android.gms.internal.home

import com.google.home.Event
import com.google.home.Id
import com.google.home.StructureHistoryItem
import java.time.Instant

class StructureHistoryItemImpl(
  override val id: Id,
  override val timestamp: Instant,
  override val entityId: Id,
  override val entityName: String,
  override val eventId: Id,
  // Invoked once, on first access to [event].
  private val parseEvent: () -> Event,
) : StructureHistoryItem {

  /**
   * The default synchronized mode of lazy keeps concurrent first reads from decoding the event
   * twice.
   */
  override val event: Event by lazy { parseEvent() }
}
