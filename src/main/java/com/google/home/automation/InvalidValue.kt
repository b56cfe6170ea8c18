package com.google.home.automation

import androidx.annotation.NonNull

/**
 * Validation Issue representing an invalid value for an Expression.
 *
 * @param node The [Node] associated with this issue.
 * @param severity The [ValidationIssueSeverity] of the issue.
 * @param expression The [Expression] containing the invalid value.
 * @param value The invalid value.
 */
public class InvalidValue(
  @NonNull node: Node,
  @NonNull severity: ValidationIssueSeverity,
  public val expression: Expression?,
  public val value: Any?,
) :
  ValidationIssue(
    node = node,
    severity = severity,
    type = ValidationIssueType.InvalidValue,
    description = null,
  ) {

  /**
   * value is Any?, so this uses the value's own equals. Arrays, for example, compare by identity
   * here.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidValue) return false

    return expression == other.expression && value == other.value && super.equals(other)
  }

  /**
   * A null expression or value contributes 0 at its step.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (expression?.hashCode() ?: 0)
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }
}
