/*
 * Builds a ThreadNetworkManagement.EpskcModeDeactivatedEvent from an event id, a Long timestamp,
 * an importance, an unsigned sequence number and the deactivation payload, as a singleton function
 * object.
 */
package com.google.home.google

import com.google.home.EventImportance

/** Factory for creating [ThreadNetworkManagement.EpskcModeDeactivatedEvent] instances. */
internal object EpskcModeDeactivatedEventFactory :
  (
    String,
    Long,
    EventImportance,
    ULong,
    ThreadNetworkManagementTrait.EpskcModeDeactivated,
  ) -> ThreadNetworkManagement.EpskcModeDeactivatedEvent {
  /**
   * Hands every argument straight to the event constructor in the declared order, so swapping
   * parameters here would mislabel fields.
   */
  override fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    sequence: ULong,
    deactivated: ThreadNetworkManagementTrait.EpskcModeDeactivated,
  ): ThreadNetworkManagement.EpskcModeDeactivatedEvent =
    ThreadNetworkManagement.EpskcModeDeactivatedEvent(id, timestamp, importance, sequence, deactivated)
}
