/*
 * Specializes FieldDetails for command parameters, with value equality over name, optionality and
 * constraint.
 */
package com.google.home.automation

import com.google.home.Field

/** Detailed [Field] definition for command. */
public class CommandFieldDetails(
  name: String,
  isOptional: Boolean,
  constraint: Constraint?,
  field: Field,
) : FieldDetails(name, isOptional, constraint, field) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommandFieldDetails) return false

    // The field itself is left out, so two details that differ only in field compare equal, and
    // hashCode uses the same three values to stay consistent.
    return name == other.name && isOptional == other.isOptional && constraint == other.constraint
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + isOptional.hashCode()
    result = 31 * result + (constraint?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "CommandFieldDetails(name=$name , isOptional=$isOptional , constraint=$constraint, field=$field)"
  }
}
