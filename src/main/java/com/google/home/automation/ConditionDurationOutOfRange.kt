package com.google.home.automation

import java.time.Duration

/** Issue for Condition node with duration value outside of the allowed range. */
internal class ConditionDurationOutOfRange(
  node: Node,
  severity: ValidationIssueSeverity,
  val duration: Duration,
) : ValidationIssue(node, severity, ValidationIssueType.ConditionDurationOutOfRange) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConditionDurationOutOfRange) return false

    // Issues with the same node and type still differ when their durations differ.
    return duration == other.duration && super.equals(other)
  }

  override fun hashCode(): Int {
    return 31 * super.hashCode() + duration.hashCode()
  }
}
