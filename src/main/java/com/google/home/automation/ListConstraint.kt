package com.google.home.automation

import androidx.annotation.NonNull

/** Defines the allowed structure for a list. */
public class ListConstraint(
  /** Constraint on the element types allowed for the list - all elements must meet this criteria. */
  @NonNull public val elementConstraint: Constraint
) : Constraint {

  /**
   * Equality rests only on elementConstraint, so nested list constraints compare through their own
   * equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListConstraint) return false

    return elementConstraint == other.elementConstraint
  }

  override fun hashCode(): Int {
    return elementConstraint.hashCode()
  }

  override fun toString(): String {
    // Indents every line of the nested text by two spaces, then trims the first line so it starts
    // right after "=". For example, "A\nB" becomes "A\n  B".
    return "ListConstraint(elementConstraint=${elementConstraint.toString().prependIndent("  ").trimStart()})"
  }
}
