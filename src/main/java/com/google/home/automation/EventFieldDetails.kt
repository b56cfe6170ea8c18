/*
 * Event-specific FieldDetails with value equality and a text form that lists all four properties.
 */
package com.google.home.automation

import com.google.home.Field

// [EventFieldDetails] captures constraint information of an event field.
class EventFieldDetails(
    name: String,
    isOptional: Boolean,
    constraint: Constraint?,
    field: Field,
) : FieldDetails(name, isOptional, constraint, field) {
  /**
   * Compares name, isOptional and constraint but not field, so two details that differ only in
   * field are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventFieldDetails) return false

    return name == other.name &&
        isOptional == other.isOptional &&
        constraint == other.constraint
  }

  /**
   * Hashes the same three properties as equals; a null constraint contributes 0.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + isOptional.hashCode()
    result = 31 * result + (constraint?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "EventFieldDetails(" + "name=$name , isOptional=$isOptional , constraint=$constraint, field=$field)"
}
