package com.google.home

/** Core internal members of a trait factory. */
public interface InternalTraitFactory<T : Trait> {
  val traitId: String
  /**
   * Maps each string key to the factory for that supported event.
   */
  val supportedEvents: Map<String, EventFactory<*>>
}
