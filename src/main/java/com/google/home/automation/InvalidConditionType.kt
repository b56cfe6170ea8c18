/*
 * Holds a validation issue where a condition's type did not match, recording the expected and
 * actual type names as strings and, optionally, the expression involved.
 */
package com.google.home.automation

public class InvalidConditionType(
  node: Node,
  severity: ValidationIssueSeverity,
  public val expression: Expression?,
  public val expected: String,
  public val actual: String,
) :
  ValidationIssue(
    node,
    severity,
    ValidationIssue.ValidationIssueType.InvalidConditionType,
    null,
  ) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidConditionType) return false
    return expression == other.expression &&
      expected == other.expected &&
      actual == other.actual &&
      super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // A missing expression hashes as 0, which matches equals treating two null expressions as
    // equal.
    result = 31 * result + (expression?.hashCode() ?: 0)
    result = 31 * result + expected.hashCode()
    result = 31 * result + actual.hashCode()
    return result
  }
}
