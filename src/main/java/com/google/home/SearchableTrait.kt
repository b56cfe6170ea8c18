package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/** Marker interface for traits that can be filtered against. */
@HomeExperimentalApi
public interface SearchableTrait : SearchableItem {

  /** The set of traits that this attribute can filter for. */
  public val availableTraits: List<TraitFactory<out Trait>>

  /**
   * Returns a [TraitFilter] to filter on the provided [value].
   *
   * @param value the value to filter on
   */
  public fun filterWith(value: TraitFactory<out Trait>): TraitFilter
}
