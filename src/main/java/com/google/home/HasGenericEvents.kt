package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi

import kotlinx.coroutines.flow.Flow

/**
 * Group of functions for interacting with [Event]s present on an object.
 *
 * [HasGenericEvents] is a base interface to interact with [GenericEvent]s. */
@HomeExperimentalGenericApi
public interface HasGenericEvents : HasEvents {
  /** Emit all [GenericEvent]s present on this object. */
  @Throws(HomeException::class)
  public fun genericEvents(): Flow<GenericEvent>

  /** Emit all [GenericEvent]s corresponding to [eventId] present on this object. */
  @Throws(HomeException::class)
  public fun genericEvents(eventId: String): Flow<GenericEvent>

  /**
   * Emits a generic event when the [Trait] has changed.
   */
  @Throws(HomeException::class)
  public fun genericTraitEvents(traitId: String): Flow<GenericEvent>
}
