package com.google.home.matter.serialization

/** An interface that provides a [mutate] method which allows type-safe mutations. */
public interface CanMutate<T : Any, MUT> {
  /**
   * Copies the current structure and ensure that the new type if of the same type, for
   * mutability.
   *
   * This method takes a lambda with receiver of type [MUT] as a parameter. The lambda
   * is used to set or update fields of the mutable builder.
   *
   * ```
   * val newInstance = originalInstance.mutate {
   *     // The lambda's receiver is of type CustomStruct.Builder,
   *     // allowing direct access to its properties.
   *     this.someValue = 10
   *     this.anotherValue = "new value"
   * }
   * ```
   */
  public fun mutate(init: MUT.() -> Unit): T
}
