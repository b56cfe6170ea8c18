/*
 * Holds a validation issue for an operator, carrying the optional expression, the actual argument
 * strings and a list of candidate string lists. The issue type is fixed by the class.
 */
package com.google.home.automation

public class InvalidArgumentsForOperator(
  node: Node,
  severity: ValidationIssueSeverity,
  public val expression: Expression?,
  public val operator: String,

  public val actual: List<String>,

  public val candidates: List<List<String>>,
) :
  ValidationIssue(
    node,
    severity,
    ValidationIssue.ValidationIssueType.InvalidArgumentsForOperator,
    null,
  ) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidArgumentsForOperator) return false
    return expression == other.expression &&
      operator == other.operator &&
      actual == other.actual &&
      candidates == other.candidates &&
      super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // Hashing starts from the base hash and folds in each field in the order equals checks them,
    // using 0 for a null expression. This keeps equal issues' hashes equal.
    result = 31 * result + (expression?.hashCode() ?: 0)
    result = 31 * result + operator.hashCode()
    result = 31 * result + actual.hashCode()
    result = 31 * result + candidates.hashCode()
    return result
  }
}
