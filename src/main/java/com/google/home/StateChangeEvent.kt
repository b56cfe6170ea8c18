package com.google.home

/**
 * Typesafe interface for providing metadata for a StateChangeEvent.
 *
 * @param T The relevant trait type
 * @property oldState The old [Trait] state value, if given and if valid.
 * @property newState The new [Trait] state value, if given and if valid.
 * @property traitId The trait for this attribute.
 */
public interface StateChangeEvent<T : Trait> : Event {

  /**
   * Nullable because the old value may be absent or invalid, while newState is always present.
   */
  public val oldState: T?

  public val newState: T

  public val traitId: Id
}
