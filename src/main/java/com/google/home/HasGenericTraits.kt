package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi

import kotlinx.coroutines.flow.Flow

/**
 * Group of functions for interacting with [Trait]s present on an object. */
@HomeExperimentalGenericApi
public interface HasGenericTraits {
  /** Emit all [GenericTrait]s present on this object. */
  public fun genericTraits(): Flow<Set<GenericTrait>>
}
