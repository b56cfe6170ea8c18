/*
 * Builds typed events from raw payloads: the supplied parser decodes the payload bytes, and the
 * creator lambda joins the result with the event name, node id, importance and timestamp.
 * Equality, hashing and toString depend on eventId alone, so two factories with the same id but
 * different parsers or creators count as equal.
 */
package com.google.home.google

import com.google.android.gms.internal.home.zzbpm
import com.google.android.gms.internal.home.zzbpn
import com.google.android.gms.internal.home.zzbsi
import com.google.home.Event
import com.google.home.EventImportance
import com.google.home.HomeException
import com.google.home.InternalEventFactory
import kotlin.Throws
import kotlin.ULong

internal class PlatformEventFactory<T : Event, A : Any>(
  override val eventId: String,
  val eventName: String,
  val parser: Parser<A>,
  val creator: (String, Long, EventImportance, ULong, A) -> T,
) : InternalEventFactory<T> {
  @Throws(zzbsi::class, HomeException::class)
  fun createEvent(
    nodeId: Long,
    eventImportance: EventImportance,
    timeStamp: ULong,
    payload: zzbpm,
  ): T {
    // If parsing throws, the exception propagates and creator is never called.
    val attributes = parser.parseFrom(zzbpn.zza(payload.zzc()))
    return creator(eventName, nodeId, eventImportance, timeStamp, attributes)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlatformEventFactory<*, *>) return false

    if (eventId != other.eventId) return false

    return true
  }

  override fun hashCode(): Int {
    return eventId.hashCode()
  }

  override fun toString(): String {
    return eventId
  }
}
