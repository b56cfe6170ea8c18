package com.google.home.automation

/**
 * Reports that an action behavior is not supported.
 *
 * @property behaviorType type of the unsupported behavior.
 */
public class UnsupportedActionBehavior
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val behaviorType: String,
) : ValidationIssue(node, severity, ValidationIssueType.UnsupportedActionBehavior) {

  // Requires the same behaviorType and equality of the base issue.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnsupportedActionBehavior) return false
    if (behaviorType != other.behaviorType) return false
    return super.equals(other)
  }

  override fun hashCode(): Int {
    // Adds behaviorType to the base hash, matching what equals compares.
    var result = super.hashCode()
    result = 31 * result + behaviorType.hashCode()
    return result
  }
}
