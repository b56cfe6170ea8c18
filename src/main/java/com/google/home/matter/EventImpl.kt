/*
 * Immutable Event holding the id, name, timestamp, importance and sequence number given to its
 * constructor.
 */
package com.google.home.matter

import com.google.home.Event
import com.google.home.EventImportance
import java.time.Instant

class EventImpl
constructor(
  override val eventId: String,
  override val eventName: String,
  override val timestamp: Instant,
  override val eventImportance: EventImportance,
  override val eventNumber: ULong,
) : Event
