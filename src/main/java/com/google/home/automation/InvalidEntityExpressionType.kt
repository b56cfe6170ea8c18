/*
 * Holds a validation issue where an entity expression had the wrong type. Here expected is a list
 * of type strings, while actual is a single string.
 */
package com.google.home.automation

public class InvalidEntityExpressionType(
  node: Node,
  severity: ValidationIssueSeverity,
  public val expected: List<String>,
  public val actual: String,
) :
  ValidationIssue(
    node,
    severity,
    ValidationIssue.ValidationIssueType.InvalidEntityExpressionType,
    null,
  ) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidEntityExpressionType) return false
    // List equality is element-wise and ordered, so the same expected strings in a different order
    // make the issues unequal.
    return actual == other.actual && expected == other.expected && super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + actual.hashCode()
    result = 31 * result + expected.hashCode()
    return result
  }
}
