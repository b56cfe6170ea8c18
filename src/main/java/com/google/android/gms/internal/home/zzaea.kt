/*
 * Structure history item that keeps its ids, time and name as given and parses its event lazily.
 */
package com.google.android.gms.internal.home

import com.google.home.Event
import com.google.home.Id
import com.google.home.StructureHistoryItem
import java.time.Instant

/** A history item of a structure. */
internal class zzaea(
  override val id: Id,
  override val timestamp: Instant,
  override val entityId: Id,
  override val entityName: String,
  override val eventId: Id,
  private val parseEvent: () -> Event,
) : StructureHistoryItem {
  /**
   * Kotlin's synchronized lazy runs parseEvent only on first read and caches the result; if
   * parseEvent throws, the next read tries again.
   */
  override val event: Event by lazy { parseEvent() }
}
