/*
 * Describes a validation issue in which an operator received an operand count outside the range
 * minOperands to maxOperands. The issue type is fixed by the class, and the base's last argument
 * is always null.
 */
package com.google.home.automation

public class InvalidArgumentCount(
  node: Node,
  severity: ValidationIssueSeverity,
  public val expression: Expression?,
  public val operator: String,
  public val minOperands: Int,
  public val maxOperands: Int,
) :
  ValidationIssue(
    node,
    severity,
    ValidationIssue.ValidationIssueType.InvalidArgumentCount,
    null,
  ) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidArgumentCount) return false
    // Two issues are equal only when all four extra fields match and the base ValidationIssue also
    // considers them equal.
    return expression == other.expression &&
      operator == other.operator &&
      minOperands == other.minOperands &&
      maxOperands == other.maxOperands &&
      super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (expression?.hashCode() ?: 0)
    result = 31 * result + operator.hashCode()
    result = 31 * result + minOperands.hashCode()
    result = 31 * result + maxOperands.hashCode()
    return result
  }
}
