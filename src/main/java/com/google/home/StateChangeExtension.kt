package com.google.home

/**
 * Gets this [Event] as a [StateChangeEvent] of the given [T] [Trait].
 *
 * @param T the type param of the trait to cast to.
 * @throws IllegalArgumentException if the event is not a [StateChangeEvent] for the expected
 *   [Trait].
 */
public inline fun <reified T : Trait> Event.asStateChangeOf(): StateChangeEvent<T> {
  // The type argument is erased at runtime, so the check goes through newState; reified T makes
  // that check possible.
  return if (this is StateChangeEvent<*> && newState is T) {
    @Suppress("UNCHECKED_CAST") // ok safe.
    (this as StateChangeEvent<T>)
  } else {
    val traitName = T::class.simpleName
    throw IllegalArgumentException("$this is not a StateChangeEvent<$traitName>")
  }
}

/**
 * Determines is this [Event] is a [StateChangeEvent] for the given [Trait].
 *
 * @param T the type param of the trait to cast to.
 */
public inline fun <reified T : Trait> Event.isStateChangeOf(): Boolean {
  // Uses the same newState check as asStateChangeOf, so it returns true exactly when that call
  // would not throw.
  return this is StateChangeEvent<*> && newState is T
}
