/*
 * Sealed base holding a field's name, optionality, optional constraint and field; its text form
 * leaves out name.
 */
package com.google.home.automation

public sealed class FieldDetails(
  @Deprecated("Use field.toString() instead") public val name: String,
  public val isOptional: Boolean,
  public val constraint: Constraint?,
  public val field: com.google.home.Field,
) {
  override fun toString(): String {
    return "FieldDetails(isOptional=$isOptional, constrait=$constraint, field=$field)"
  }
}
