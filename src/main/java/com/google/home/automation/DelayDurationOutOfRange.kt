package com.google.home.automation

import java.time.Duration

/** Issue for Delay node with duration value outside of the allowed range. */
internal class DelayDurationOutOfRange(
  node: Node,
  severity: ValidationIssueSeverity,
  val duration: Duration,
) : ValidationIssue(node, severity, ValidationIssueType.DelayDurationOutOfRange) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DelayDurationOutOfRange) return false

    // The duration takes part in equality along with the base issue fields.
    return duration == other.duration && super.equals(other)
  }

  override fun hashCode(): Int {
    return 31 * super.hashCode() + duration.hashCode()
  }
}
