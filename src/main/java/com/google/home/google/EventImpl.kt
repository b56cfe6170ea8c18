/*
 * Immutable Event holding an id, name, timestamp, importance and unsigned event number; only code
 * inside this class can construct it.
 */
package com.google.home.google

import com.google.home.Event
import com.google.home.EventImportance
import java.time.Instant

/** Implementation of [Event]. */
internal class EventImpl
private constructor(
  override val eventId: String,
  override val eventName: String,
  override val timestamp: Instant,
  override val eventImportance: EventImportance,
  override val eventNumber: ULong,
) : Event
