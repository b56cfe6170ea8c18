package com.google.home.automation

/**
 * A [ValidationIssue] for encountering an issue that does not (currently) have a dedicated
 * [ValidationIssue] implementation.
 *
 * @property detail Additional details about the encountered issue
 */
public class UnknownIssue(
  node: Node,
  severity: ValidationIssueSeverity,
  issueType: ValidationIssueType = ValidationIssueType.Unknown,
  public val detail: String,
) : ValidationIssue(node, severity, issueType) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnknownIssue) return false
    // issueType and detail are compared here, and the remaining checks are left to
    // ValidationIssue.equals.
    if (issueType != other.issueType) return false
    if (detail != other.detail) return false
    return super.equals(other)
  }

  override fun hashCode(): Int {
    // Uses the same fields as equals, on top of the superclass hash.
    var result = super.hashCode()
    result = 31 * result + issueType.hashCode()
    result = 31 * result + detail.hashCode()
    return result
  }
}
