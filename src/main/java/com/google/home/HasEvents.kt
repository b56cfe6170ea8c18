package com.google.home

import kotlinx.coroutines.flow.Flow

/**
 * Group of functions for interacting with [Event]s present on an object.
 *
 * [HasEvents] is a base interface to interact with [Event]s.
 */
public interface HasEvents {

  /** Emit all [Event]s present on this object. */
  public fun events(): Flow<Event>

  /** Emit only the [Event]s of the specified type. */
  @Throws(HomeException::class)
  public fun <T : Event> events(event: EventFactory<T>): Flow<T>

  /**
   * Emits an event when the [Trait] has changed.
   */
  @Throws(HomeException::class)
  public fun <T : Trait> events(trait: TraitFactory<T>): Flow<Event>
}
