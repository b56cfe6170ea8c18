package com.google.home.automation

/**
 * Reports that a state reader behavior is not supported.
 *
 * @property behaviorType type of the unsupported behavior.
 */
public class UnsupportedStateReaderBehavior
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val behaviorType: String,
) : ValidationIssue(node, severity, ValidationIssueType.UnsupportedStateReaderBehavior) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnsupportedStateReaderBehavior) return false
    if (behaviorType != other.behaviorType) return false
    return super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + behaviorType.hashCode()
    return result
  }
}
