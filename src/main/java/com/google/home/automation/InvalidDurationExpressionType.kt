/*
 * Holds a validation issue where a duration expression had the wrong type, recording the expected
 * and actual type names as strings.
 */
package com.google.home.automation

public class InvalidDurationExpressionType(
  node: Node,
  severity: ValidationIssueSeverity,
  public val expected: String,
  public val actual: String,
) :
  ValidationIssue(
    node,
    severity,
    ValidationIssue.ValidationIssueType.InvalidDurationExpressionType,
    null,
  ) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidDurationExpressionType) return false
    // actual is compared before expected here, and hashCode folds them in the same order. The
    // order changes neither the outcome of equals nor hash consistency.
    return actual == other.actual && expected == other.expected && super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + actual.hashCode()
    result = 31 * result + expected.hashCode()
    return result
  }
}
