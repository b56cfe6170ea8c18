package com.google.home.automation

/**
 * A class to hold the allowed enum values of a numerical expression
 *
 * @param allowedSet the set of allowed values
 */
public class EnumConstraint<T : Enum<*>>(public val allowedSet: Set<T>) : Constraint {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EnumConstraint<*>) return false

    // The type argument is erased, so enum types are not compared. Two empty sets are always
    // equal.
    return allowedSet == other.allowedSet
  }

  override fun hashCode(): Int {
    return allowedSet.hashCode()
  }

  override fun toString(): String {
    return "EnumConstraint(allowedSet=$allowedSet)"
  }
}
