/*
 * A function object that wraps an event id, timestamp, importance, number and GroupcastTesting
 * payload into a Groupcast.GroupcastTestingEvent, forwarding each value to the constructor
 * unchanged.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object GroupcastTestingEventFactory :
  (
    String,
    Long,
    EventImportance,
    ULong,
    GroupcastTrait.GroupcastTesting,
  ) -> Groupcast.GroupcastTestingEvent {
  override fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    number: ULong,
    data: GroupcastTrait.GroupcastTesting,
  ): Groupcast.GroupcastTestingEvent = Groupcast.GroupcastTestingEvent(id, timestamp, importance, number, data)
}
