/*
 * Holds optional minimum and maximum lengths as a Constraint with value equality, so two instances
 * match only when both bounds match, and a null bound matches only another null.
 */
package com.google.home.automation

/** Models a constraint on string-like data using minimum and maximum lengths. */
public class ByteConstraint(
  public val minLength: UInt?,
  public val maxLength: UInt?
) : Constraint {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ByteConstraint) return false

    return minLength == other.minLength && maxLength == other.maxLength
  }

  override fun hashCode(): Int {
    // A null bound adds 0 to the hash.
    var result = minLength?.hashCode() ?: 0
    result = 31 * result + (maxLength?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ByteConstraint(minLength=$minLength, maxLength=$maxLength)"
  }
}
