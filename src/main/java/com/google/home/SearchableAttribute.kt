package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/** Marker interface for attributes that can be filtered against. */
@HomeExperimentalApi
public interface SearchableAttribute : SearchableItem {

  /** The set of attribute values that this attribute can filter for. */
  public val availableValues: List<String>

  /**
   * Returns a [CustomFilter] to filter on the provided [value].
   *
   * See [availableValues] for possible value options.
   *
   * @param value the value to filter on
   */
  public fun filterWith(value: String): CustomFilter
}
