package com.google.home.automation

/**
 * Reports that a starter behavior is not supported.
 *
 * @property behaviorType type of the unsupported behavior.
 */
public class UnsupportedStarterBehavior
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val behaviorType: String,
) : ValidationIssue(node, severity, ValidationIssueType.UnsupportedStarterBehavior) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnsupportedStarterBehavior) return false
    if (behaviorType != other.behaviorType) return false
    return super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + behaviorType.hashCode()
    return result
  }
}
