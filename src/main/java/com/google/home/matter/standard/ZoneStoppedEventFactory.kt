/*
 * Turns a name, timestamp, importance, unsigned id and ZoneStopped payload into a
 * ZoneManagement.ZoneStoppedEvent, exposed as a Function5.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Generated factory for ZoneManagement.ZoneStoppedEvent. */
internal object ZoneStoppedEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    ZoneManagementTrait.ZoneStopped,
    ZoneManagement.ZoneStoppedEvent> {
  override fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    id: ULong,
    event: ZoneManagementTrait.ZoneStopped
  ): ZoneManagement.ZoneStoppedEvent {
    // All five values pass straight to the constructor in their incoming order, unchanged.
    return ZoneManagement.ZoneStoppedEvent(name, timestamp, importance, id, event)
  }
}
