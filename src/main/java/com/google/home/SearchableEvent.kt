package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/** Marker interface for events that can be filtered against. */
@HomeExperimentalApi
public interface SearchableEvent : SearchableItem {

  /** The set of events that this attribute can filter for. */
  public val availableEvents: List<EventFactory<out Event>>

  /**
   * Returns a [EventFilter] to filter on the provided [value].
   *
   * @param value the value to filter on
   */
  public fun filterWith(value: EventFactory<out Event>): EventFilter
}
