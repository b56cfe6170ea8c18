package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/**
 * A factory for entity types.
 */
@HomeExperimentalApi
open class EntityTypeFactory<T : HomeEntityType>(override val factory: InternalEntityTypeFactory<T>) :
  TypeFactory<T>(factory)
