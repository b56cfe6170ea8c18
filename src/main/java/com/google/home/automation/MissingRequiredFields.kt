package com.google.home.automation

/**
 * Reports that required fields are not set.
 *
 * @property fields names of the missing fields.
 */
public class MissingRequiredFields
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val fields: List<String>,
) : ValidationIssue(node, severity, ValidationIssueType.MissingRequiredFields) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MissingRequiredFields) return false
    if (fields != other.fields) return false
    return super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + fields.hashCode()
    return result
  }
}
