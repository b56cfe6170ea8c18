/*
 * Builds a history filter clause that matches events whose type id equals the wrapped factory's
 * event id, delegating the string form to a CustomFilter.
 */
package com.google.home

/**
 * Filters to events with the given type.
 */
public class EventFilter(public val event: EventFactory<out Event>) :
  HistoryFilter.DisjunctiveClause() {

  override fun toFilterString(): String {
    return CustomFilter(
      EVENT_FIELD,
      event.factory.eventId
    ).toFilterString()
  }

  public companion object {
    public const val EVENT_FIELD = "event.typeId"
  }
}
