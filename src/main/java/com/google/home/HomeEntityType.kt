package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/**
 * Common interface for a Home Entity Type. This interface provides properties that define the core
 * characteristics of an entity within the smart home environment.
 */
@HomeExperimentalApi
public interface HomeEntityType : HomeObjectType, HasId, TraitProvider, PartsProvider {
  /**
   * Returns the structure identifier associated with this entity type.
   *
   * @return the structure identifier, or null if not available. Null by default.
   */
  public val structureId: Id?
    get() = null

  /** Returns the [EntityTypeFactory] of this entity type. */
  public val factory: EntityTypeFactory<out HomeEntityType>
}
