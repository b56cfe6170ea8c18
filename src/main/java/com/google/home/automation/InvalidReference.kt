package com.google.home.automation

import androidx.annotation.NonNull

/**
 * Validation Issue representing an invalid reference in an expression.
 *
 * @param node The [Node] associated with this issue.
 * @param severity The [ValidationIssueSeverity] of the issue.
 * @param expression The [Expression] containing the invalid reference.
 * @param reference The invalid reference.
 */
public class InvalidReference(
  @NonNull node: Node,
  @NonNull severity: ValidationIssueSeverity,
  public val expression: Expression?,
  public val reference: String,
) :
  ValidationIssue(
    node = node,
    severity = severity,
    type = ValidationIssueType.InvalidReference,
    description = null,
  ) {

  /**
   * Beyond the identity shortcut, expression (nullable), reference and base-class state must all
   * match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidReference) return false

    return expression == other.expression && reference == other.reference && super.equals(other)
  }

  /**
   * Mirrors equals. A null expression contributes 0 before reference is folded in.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (expression?.hashCode() ?: 0)
    result = 31 * result + reference.hashCode()
    return result
  }
}
