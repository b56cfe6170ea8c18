/*
 * Describes an event of an unrecognized kind, with a default for every field, and pairs it with a
 * factory keyed by event ID.
 */
package com.google.home.automation

import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Id
import com.google.home.InternalEventFactory

import java.time.Instant

public class UnknownEvent(
  override val eventId: String = "unknown_event",
  override val eventName: String = "Unknown Event",
  override val timestamp: Instant = Instant.EPOCH,
  override val eventImportance: EventImportance = EventImportance.DEBUG,
  override val eventNumber: ULong = 0u,
) : Event {
  public class Factory(override val eventId: String) : InternalEventFactory<UnknownEvent>

  /**
   * Two factories are equal exactly when their id strings match, keeping hash-based lookups
   * consistent with equals.
   */
  class UnknownEventFactory(val id: String) : EventFactory<UnknownEvent>(Factory(id)) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is UnknownEventFactory) {
        return false
      }
      return id == other.id
    }

    override fun hashCode(): Int {
      return id.hashCode()
    }
  }
}
