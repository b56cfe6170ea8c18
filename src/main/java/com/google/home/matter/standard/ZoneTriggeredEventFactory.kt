/*
 * Turns a name, timestamp, importance, unsigned id and ZoneTriggered payload into a
 * ZoneManagement.ZoneTriggeredEvent, exposed as a Function5.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Generated factory for ZoneManagement.ZoneTriggeredEvent. */
internal object ZoneTriggeredEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    ZoneManagementTrait.ZoneTriggered,
    ZoneManagement.ZoneTriggeredEvent> {
  override fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    id: ULong,
    event: ZoneManagementTrait.ZoneTriggered
  ): ZoneManagement.ZoneTriggeredEvent {
    // All five values go to the constructor unchanged and in the order received.
    return ZoneManagement.ZoneTriggeredEvent(name, timestamp, importance, id, event)
  }
}
