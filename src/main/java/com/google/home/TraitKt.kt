package com.google.home

/** Gets a trait by the trait's [TraitFactory]. */
@Suppress("UNCHECKED_CAST")
operator fun <T : Trait> Set<Trait>.get(factory: TraitFactory<T>): T? {
  // Returns the first trait whose factory equals the given one, or null if none does. The cast is
  // unchecked.
  return find { it.factory == factory } as T?
}
