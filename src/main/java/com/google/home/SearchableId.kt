package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/** Marker interface for ids that can be filtered against. */
@HomeExperimentalApi
public interface SearchableId : SearchableItem {

  /** The list of ids this item can be filtered with. */
  public val availableIds: List<Id>

  /**
   * Returns an [HistoryFilter] to filter on the provided [value].
   *
   * @param value the value to filter on
   */
  public fun filterWith(value: Id): HistoryFilter
}
