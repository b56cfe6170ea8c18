/*
 * Builds an AccessControl.AuxiliaryAccessUpdatedEvent, exposed as a Function5, from a name,
 * timestamp, importance, unsigned id and the trait payload.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Generated factory for AccessControl.AuxiliaryAccessUpdatedEvent. */
internal object AuxiliaryAccessUpdatedEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    AccessControlTrait.AuxiliaryAccessUpdated,
    AccessControl.AuxiliaryAccessUpdatedEvent> {
  override fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    id: ULong,
    event: AccessControlTrait.AuxiliaryAccessUpdated,
  ): AccessControl.AuxiliaryAccessUpdatedEvent {
    // Arguments go to the event constructor in the order they arrive, with no conversion.
    return AccessControl.AuxiliaryAccessUpdatedEvent(
      name,
      timestamp,
      importance,
      id,
      event,
    )
  }
}
