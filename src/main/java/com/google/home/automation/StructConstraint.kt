package com.google.home.automation

import com.google.home.Field

/**
 * Constrains [Field]s of a struct-type [Expression] to the nested [Constraint]s.
 *
 * Example:
 * - A struct expression with constraint `fieldConstraints = { Field1 satisfies
 *   SomeOtherConstraint }` will only match if Field1's value satisfies [SomeOtherConstraint].
 *
 * @property[fieldConstraints] Constraints for the fields of the struct type.
 */
public class StructConstraint public constructor(public val fieldConstraints: Map<Field, Constraint>) : Constraint {
  /**
   * Equality and hashing depend only on the field-to-constraint map, so two instances with equal
   * maps behave as one key in maps and sets.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StructConstraint) return false

    return fieldConstraints == other.fieldConstraints
  }

  public override fun hashCode(): Int {
    return fieldConstraints.hashCode()
  }

  public override fun toString(): String {
    return "StructConstraint(fieldConstraints=${fieldConstraints})"
  }
}
