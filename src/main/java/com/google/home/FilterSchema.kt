package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/**
 * Represents the schema of an event and its searchable items.
 *
 * @property eventType The type of the event.
 * @property eventFactory The factory responsible for creating instances of the event.
 * @property searchableItems A list of [SearchableItem] instances that can be used to filter events
 *   of this type.
 */
@HomeExperimentalApi
public class FilterSchema(
  public val eventType: String,
  public val eventFactory: EventFactory<out Event>,
  public val searchableItems: List<SearchableItem>,
)
