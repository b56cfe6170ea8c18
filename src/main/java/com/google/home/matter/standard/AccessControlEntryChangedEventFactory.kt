/*
 * Adapts the event constructor to a function type: each call passes the id, number, priority,
 * timestamp and payload unchanged into a new AccessControlEntryChangedEvent.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object AccessControlEntryChangedEventFactory : (String, Long, EventImportance, ULong, AccessControlTrait.AccessControlEntryChanged) -> AccessControl.AccessControlEntryChangedEvent {
  override fun invoke(eventId: String, eventNumber: Long, priority: EventImportance, epochTimestamp: ULong, payload: AccessControlTrait.AccessControlEntryChanged) : AccessControl.AccessControlEntryChangedEvent {
    return AccessControl.AccessControlEntryChangedEvent(eventId, eventNumber, priority, epochTimestamp, payload)
  }
}
