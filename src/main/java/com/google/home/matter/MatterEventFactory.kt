/*
 * Builds typed Event instances for one scoped Matter event. createEvent decodes a raw payload with
 * the struct adapter, then passes it with the event metadata to the creator lambda. The factory's
 * identity is its scopedEventId, whose string form also serves as eventId and toString.
 */
package com.google.home.matter

import com.google.android.gms.internal.home.zzbpm
import com.google.home.Event
import com.google.home.EventImportance
import com.google.home.InternalEventFactory
import com.google.home.matter.serialization.ScopedEventId
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory

class MatterEventFactory<T : Event, A>(
  val scopedEventId: ScopedEventId,
  val eventName: String,
  val adapter: StructAdapter<A>,
  val creator: (String, Long, EventImportance, ULong, A) -> T,
) : InternalEventFactory<T> {

  override val eventId: String
    get() = scopedEventId.toString()

  fun createEvent(
    timestamp: Long,
    eventImportance: EventImportance,
    eventNumber: ULong,
    payload: zzbpm,
  ): T {
    // A reader over the raw payload decodes it into type A through adapter before any event is
    // built.
    val eventPayload = SerializationCodecFactory.createReader(payload).read(adapter)
    // The creator's first String argument receives eventName, not eventId.
    return creator(eventName, timestamp, eventImportance, eventNumber, eventPayload)
  }

  /**
   * Equality ignores eventName, adapter and creator.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatterEventFactory<*, *>) return false
    if (scopedEventId != other.scopedEventId) return false
    return true
  }

  override fun hashCode() = scopedEventId.hashCode()

  override fun toString() = eventId
}
