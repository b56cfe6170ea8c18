/*
 * Holds a validation issue carrying a java.time.Duration. Equality compares that duration, which
 * Duration defines by its seconds and nanoseconds, and then the base issue fields.
 */
package com.google.home.automation

import java.time.Duration

public class InvalidDuration(
  node: Node,
  severity: ValidationIssueSeverity,
  public val duration: Duration,
) :
  ValidationIssue(
    node,
    severity,
    ValidationIssue.ValidationIssueType.InvalidDuration,
    null,
  ) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidDuration) return false
    return duration == other.duration && super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + duration.hashCode()
    return result
  }
}
