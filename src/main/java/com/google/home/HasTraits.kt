package com.google.home

/**
 * Group of functions for interacting with [Trait]s present on an object.
 *
 * [HasTraits] is a base interface to interact with [Trait]s.
 */
public interface HasTraits {

  /** Returns whether or not the specified [Trait] is present. */
  public fun <T : Trait> has(trait: TraitFactory<T>): Boolean

  /** Provide the [SourceConnectivity] for the specified [Trait]. */
  @Throws(HomeException::class)
  public fun <T : Trait> getSourceConnectivity(trait: TraitFactory<T>): SourceConnectivity?
}
