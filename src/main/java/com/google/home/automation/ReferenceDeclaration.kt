/*
 * Names a variable by a plain string. Two declarations are equal, and hash alike, exactly when
 * their variable names match, so Reference equality compares declarations by name.
 */
package com.google.home.automation

/** Declaration of a variable. */
public class ReferenceDeclaration(
  /** Name of the declared variable. */
  public val variable: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ReferenceDeclaration) {
      return false
    }
    if (variable != other.variable) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return variable.hashCode()
  }

  override fun toString(): String {
    return "ReferenceDeclaration(variable=$variable)"
  }
}
