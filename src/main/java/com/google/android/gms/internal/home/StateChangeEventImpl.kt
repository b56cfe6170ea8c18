/*
 * Carries a trait state change at a timestamp with fixed event metadata, exposing both states
 * typed as T.
 */
package com.google.android.gms.internal.home

import com.google.home.EventImportance
import com.google.home.Id
import com.google.home.StateChangeEvent
import com.google.home.Trait
import java.time.Instant

internal class StateChangeEventImpl<T : Trait>(
  override val timestamp: Instant,
  override val traitId: Id,
  newState: Trait,
  oldState: Trait?,
) : StateChangeEvent<T> {
  override val eventId: String = "home.type.event.StateChange"
  override val eventName: String = "StateChange"
  override val eventImportance = EventImportance.UNRECOGNIZED
  override val eventNumber: ULong
    get() = 0UL

  /**
   * The cast is unchecked, so a wrong T fails only where the value is used.
   */
  @Suppress("UNCHECKED_CAST")
  override val newState: T = newState as T

  @Suppress("UNCHECKED_CAST")
  override val oldState: T? = oldState as T?
}
