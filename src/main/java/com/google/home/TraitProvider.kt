package com.google.home

/** Enables access to Traits that can be attached to a collection of data. */
interface TraitProvider {
  /**
   * Returns [Trait] of type [T] that have been attached to this object.
   *
   * @param traitFactory the [TraitFactory] of the [Trait] that should be looked up.
   * @return [Trait] of type [T] if it is present or `null` if the attribute was not attached to
   *   this object.
   */
  fun <T : Trait> trait(traitFactory: TraitFactory<T>): T?

  /**
   * Returns the [Trait.TraitMetadata] for the given [Trait] type, if applicable.
   *
   * @param traitFactory the [TraitFactory] of the [Trait] that should be looked up.
   * @return the [Trait.TraitMetadata] for the given [Trait] type, if applicable.
   */
  fun <T : Trait> metadata(traitFactory: TraitFactory<T>): Trait.TraitMetadata? = null

  /** Returns all the traits attached to this object. */
  fun traits(): Set<Trait> = emptySet<Trait>()
}
